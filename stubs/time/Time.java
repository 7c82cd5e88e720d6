// Stand-in for the SDK's time value with a unit.
package time;

import java.util.concurrent.TimeUnit;

public final class Time {
    public final long value;
    public final TimeUnit unit;

    public Time(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}

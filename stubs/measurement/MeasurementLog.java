// Stand-in for the measurement log-value wrapper.
package measurement;

public final class MeasurementLog {
    private final String value;

    private MeasurementLog(String value) {
        this.value = value;
    }

    public static Object wrap(String value) {
        return new MeasurementLog(value);
    }

    @Override
    public String toString() {
        return value;
    }
}

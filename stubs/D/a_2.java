// Stand-in for NotificationBuilderWithBuilderAccessor.
package D;

import android.app.Notification;

public class a_2 {
    public final Notification.Builder l0;

    public a_2(Notification.Builder builder) {
        this.l0 = builder;
    }
}

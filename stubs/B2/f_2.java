// Stand-in for the IMessengerCompat proxy.
package B2;

import android.os.IBinder;

public class f_2 extends binder.BaseProxy {
    public f_2(IBinder remote) {
        super(remote, "com.google.android.gms.iid.IMessengerCompat");
    }
}

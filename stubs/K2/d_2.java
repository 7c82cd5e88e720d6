// Stand-in for the AIDL proxy of a Play services API.
package K2;

import android.os.IBinder;

public class d_2 extends binder.BaseProxy {
    public d_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

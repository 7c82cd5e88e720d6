// Stand-in for the AIDL proxy of a Play services API.
package apiclient;

import android.os.IBinder;

public class ServiceProxy extends binder.BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

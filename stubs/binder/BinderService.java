// Stand-in for the proxy of a binder service.
package binder;

import android.os.IBinder;

public class BinderService extends BaseProxy {
    public BinderService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

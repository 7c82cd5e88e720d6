// Stand-in for the ICloudMessagingService proxy.
package cloudmessaging;

import android.os.IBinder;

public class CloudService extends binder.BaseProxy {
    public CloudService(IBinder remote) {
        super(remote, "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    }
}

// Stand-in for the Cloud Messaging RPC API object.
package cloudmessaging;

import android.content.Context;

public class CloudApi {
    public final Context context;

    public CloudApi(Context context) {
        this.context = context;
    }
}

// Stand-in for the Cloud Messaging request parcelable.
package cloudrequests;

import android.os.Parcel;

public class CloudRequest extends K2.a_2 {
    public int versionCode;

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(versionCode);
        super.writeToParcel(p, flags);
    }
}

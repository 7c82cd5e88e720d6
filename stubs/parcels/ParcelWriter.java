// Stand-in for the AIDL parcel helpers.
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeBinder(Parcel p, IBinder binder) {
        p.writeStrongBinder(binder);
    }

    public static void writeParcelable(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        }
    }
}

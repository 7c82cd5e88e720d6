/*
 * Holds a label, timestamp and count and writes them as numbered fields 1 to 3 between Y2.w0_2.l
 * and Y2.w0_2.m; CREATOR rebuilds instances.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends G2.a_2 {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new androidx.fragment.app.W_2(11);
    public final String label;
    public final long timestamp;
    public final int count;

    public ParcelableRecord(int count, String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = Y2.w0_2.l(parcel, 20293);
        Y2.w0_2.g(parcel, 1, this.label);
        // Each primitive is preceded by a k header with its field id and byte size: 8 for the
        // long, 4 for the int.
        Y2.w0_2.k(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        Y2.w0_2.k(parcel, 3, 4);
        parcel.writeInt(this.count);
        Y2.w0_2.m(parcel, start);
    }
}

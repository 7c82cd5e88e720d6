// Stand-in for a kind-switched Parcelable.Creator; kind 11 reads a ParcelableRecord's SafeParcel layout.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelableRecord;

@SuppressWarnings("rawtypes")
public final class W_2 implements Parcelable.Creator {
    public final int kind;

    public W_2(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        int header = p.readInt();
        if ((header & 0xFFFF) != 20293) throw new IllegalArgumentException("Expected object header");
        int end = size(p, header);
        end += p.dataPosition();
        String label = null;
        long timestamp = 0;
        int count = 0;
        while (p.dataPosition() < end) {
            header = p.readInt();
            int next = size(p, header);
            next += p.dataPosition();
            switch (header & 0xFFFF) {
                case 1: label = p.readString(); break;
                case 2: timestamp = p.readLong(); break;
                case 3: count = p.readInt(); break;
                default: break;
            }
            p.setDataPosition(next);
        }
        // Reading stops at the object's end without checking that the last field ended exactly
        // there, unlike SafeParcelReader.ensureAtEnd, which throws on an overread.
        return new ParcelableRecord(count, label, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}

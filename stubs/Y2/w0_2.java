// Stand-in for the Play services SafeParcelWriter.
package Y2;

import android.os.Parcel;

public final class w0_2 {
    /** Writes a variable-size header (0xFFFF0000 | id, length to fill) and returns where the data starts. */
    public static int l(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void g(Parcel p, int id, String value) {
        if (value == null) return;
        int start = l(p, id);
        p.writeString(value);
        m(p, start);
    }

    public static void k(Parcel p, int id, int size) {
        // No long-header branch; SafeParcelWriter writes a separate length word once size reaches
        // 65535.
        p.writeInt(size << 16 | id);
    }

    public static void m(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}

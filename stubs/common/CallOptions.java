// Stand-in for the Play services call-options parcelable.
package common;

import android.os.Parcel;

public class CallOptions extends G2.a_2 {
    public final ConnectionFlags flags;
    public final boolean enabled;
    public boolean immediate;

    public CallOptions(ConnectionFlags flags, boolean enabled) {
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        p.writeInt(flags.a);
        p.writeInt(flags.b);
        p.writeInt(flags.c);
        p.writeBoolean(flags.d);
        p.writeBoolean(enabled);
        p.writeBoolean(immediate);
    }
}

// Stand-in for a Play services request parcelable carrying a Bundle.
package K2;

import android.os.Bundle;
import android.os.Parcel;

public class a_2 extends G2.a_2 {
    public final Bundle data = new Bundle();

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeBundle(data);
    }
}

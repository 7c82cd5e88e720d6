// Stand-in for the Play services AbstractSafeParcelable.
package G2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

// Stand-in for the CameraX SizeUtil constants.
package T;

import android.util.Size;

public final class b_2 {
    public static final Size d = new Size(640, 480);
}

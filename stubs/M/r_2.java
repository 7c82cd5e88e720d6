// Stand-in for the CameraX rect-to-size helper.
package M;

import android.graphics.Rect;
import android.util.Size;

public final class r_2 {
    public static Object f(Rect rect) { return new Size(rect.width(), rect.height()); }
}

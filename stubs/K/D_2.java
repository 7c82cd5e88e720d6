// Stand-in for the CameraX CameraInfoInternal.
package K;

import android.graphics.Rect;

public interface D_2 {
    String h();

    Rect p();
}

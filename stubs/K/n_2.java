// Stand-in for CameraX SurfaceConfig.transform: the format and the size class of a surface.
package K;

import android.util.Pair;
import android.util.Size;

public final class n_2 {
    /** Size class: 0 up to the definition's size, 1 above it (or no definition). */
    public static Object b(int cameraMode, int format, Size size, Object definition) {
        Size max = (Size) definition;
        // Two size classes only; CameraX SurfaceConfig.transform has several, from VGA up to
        // MAXIMUM.
        int sizeClass = max != null && (long) size.getWidth() * size.getHeight() <= (long) max.getWidth() * max.getHeight() ? 0 : 1;
        return Pair.create(format, sizeClass);
    }
}

// Stand-in for the CameraX AttachedSurfaceInfo.
package K;

import android.util.Size;

public class d_2 {
    public final Object surfaceConfig;
    public final int format;
    public final Size size;
    public final Object dynamicRange;
    public final Object captureTypes;
    public final Object options;
    public final Object frameRate;
    public final Object strictFrameRate;

    public d_2(Object surfaceConfig, int format, Size size, Object dynamicRange, Object captureTypes,
            Object options, Object frameRate, Object strictFrameRate) {
        this.surfaceConfig = surfaceConfig;
        this.format = format;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.options = options;
        this.frameRate = frameRate;
        this.strictFrameRate = strictFrameRate;
    }
}

// Stand-in for the CameraX UseCase.
package F;

import K.R0_2;
import K.StreamSpec;
import android.util.Size;

public class I0_2 {
    public R0_2 g;
    public StreamSpec h;

    public I0_2(R0_2 config) { g = config; }

    public Size c() { return h == null ? null : h.a; }

    /** The extended config wins over the camera default, which wins over the use case's own config. */
    public R0_2 n(K.D_2 cameraInfo, Object extendedConfig, Object cameraDefaultConfig) {
        // Returns one whole config, whereas CameraX's UseCase.mergeConfigs combines the configs
        // option by option.
        if (extendedConfig != null) return (R0_2) extendedConfig;
        return cameraDefaultConfig != null ? (R0_2) cameraDefaultConfig : g;
    }
}

// Stand-in for the camera2 SupportedSurfaceCombination: the largest size per format, and specs that
// take each new config's first fitting size and keep attached surfaces at their size.
package y;

import K.StreamSpec;
import android.util.Pair;
import android.util.Size;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class w0_2 {
    public final Map<Integer, Size> maxSizes = new HashMap<>();

    public Object j(int format) { return maxSizes.get(format); }

    /**
     * This stub ignores cameraMode and both flags, never rejects a combination, and leaves out any
     * config with no fitting size, unlike camera2, which checks combinations against supported
     * lists.
     */
    public Pair<Map<Object, Object>, Map<Object, Object>> h(int cameraMode, List<?> attached,
            Map<?, ?> configToSizes, boolean previewStabilization, boolean videoCapture) {
        Map<Object, Object> specs = new HashMap<>();
        for (Map.Entry<?, ?> entry : configToSizes.entrySet()) {
            Size max = maxSizes.get(((K.R0_2) entry.getKey()).x());
            for (Object o : (List<?>) entry.getValue()) {
                Size size = (Size) o;
                if (max == null || (long) size.getWidth() * size.getHeight() <= (long) max.getWidth() * max.getHeight()) {
                    specs.put(entry.getKey(), new StreamSpec(size));
                    break;
                }
            }
        }
        Map<Object, Object> kept = new HashMap<>();
        for (Object info : attached) kept.put(info, new StreamSpec(((K.d_2) info).size));
        return Pair.create(specs, kept);
    }
}

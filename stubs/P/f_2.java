// Stand-in for CameraUseCaseAdapter helpers.
package P;

import F.I0_2;
import K.U0_2;
import android.util.Range;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class f_2 {
    /** Each use case's (extended, camera default) config pair. */
    public static Map<Object, Object> w(List<?> useCases, U0_2 extended, y.T_2 camera, Range<?> frameRate) {
        Map<Object, Object> pairs = new HashMap<>();
        for (Object o : useCases) {
            I0_2 u = (I0_2) o;
            pairs.put(u, new e_2(extended == null ? null : extended.b(u), camera == null ? null : camera.b(u)));
        }
        return pairs;
    }

    public static boolean C(I0_2 useCase) { return "VIDEO_CAPTURE".equals(Y.e_2.I(useCase)); }
}

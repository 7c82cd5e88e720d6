// Stand-in for the CameraX SupportedOutputSizesSorter: the config's sizes, largest first, else the
// sensor size.
package P;

import K.R0_2;
import android.util.Size;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class j_2 {
    private final Size sensorSize;

    public j_2(K.D_2 cameraInfo, Object sensorSize) { this.sensorSize = (Size) sensorSize; }

    /**
     * Sorts only by area; the CameraX sorter also weighs aspect ratio and resolution selectors.
     */
    public Object f(R0_2 config) {
        Object given = config.g(K.m_2.g, null);
        if (given == null) return sensorSize == null ? Collections.emptyList() : Collections.singletonList(sensorSize);
        List<Size> sizes = new ArrayList<>((List<Size>) given);
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}

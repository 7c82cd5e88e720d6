// Stand-in for the CameraX VideoConfigUtil.scaleAndClampBitrate.
package g0;

import android.util.Range;

public final class c_2 {
    public static int d(int baseBitrate, int bitDepth, int baseBitDepth, int fps, int baseFps, int width,
            int baseWidth, int height, int baseHeight, Range<Integer> range) {
        double scaled = baseBitrate * ((double) bitDepth / baseBitDepth) * ((double) fps / baseFps)
                * ((double) width / baseWidth) * ((double) height / baseHeight);
        return range.clamp((int) scaled);
    }
}

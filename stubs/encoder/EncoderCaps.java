// Stand-in for the CameraX VideoEncoderInfo.
package encoder;

import android.util.Range;

public class EncoderCaps {
    private final Range<Integer> bitrates;

    public EncoderCaps(Range<Integer> bitrates) { this.bitrates = bitrates; }

    public Range<Integer> bitrates() { return bitrates; }
}

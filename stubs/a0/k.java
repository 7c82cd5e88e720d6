// Stand-in for the CameraX default (automatic) bitrate range.
package a0;

import android.util.Range;

public final class k {
    public static final Range<Integer> e = new Range<>(1, Integer.MAX_VALUE);
}

// Stand-in for the CameraX AudioSpec (-1 means "choose for me").
package recording;

import android.util.Range;

public final class AudioRequest {
    public static final Range<Integer> ANY_RATE = new Range<>(0, Integer.MAX_VALUE);
    public final int source;
    public final int format;
    public final int channels;
    public final Range<Integer> sampleRates;

    public AudioRequest(int source, int format, int channels, Range<Integer> sampleRates) {
        this.source = source;
        this.format = format;
        this.channels = channels;
        this.sampleRates = sampleRates;
    }
}

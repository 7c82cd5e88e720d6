// Stand-in for the CameraX audio-config defaults.
package support;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Rational;
import recording.AudioRequest;

public final class AudioDefaults {
    public static final class Rates {
        public final int capture;
        public final int encode;

        Rates(int capture, int encode) {
            this.capture = capture;
            this.encode = encode;
        }
    }

    public static int source(AudioRequest request) {
        return request.source == -1 ? MediaRecorder.AudioSource.CAMCORDER : request.source;
    }

    public static int format(AudioRequest request) {
        return request.format == -1 ? AudioFormat.ENCODING_PCM_16BIT : request.format;
    }

    /** The capture rate is the target clamped into the range; the encode rate divides it by capture/encode. */
    public static Rates resolveRates(Range<Integer> range, int target, int channels, int source, Rational ratio) {
        int capture = range.clamp(target);
        return new Rates(capture, ratio == null ? capture : (int) (capture / ratio.doubleValue()));
    }
}

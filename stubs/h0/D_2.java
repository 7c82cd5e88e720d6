// Stand-in for the CameraX VideoEncoderInfo finder (asks the platform's codec list).
package h0;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import encoder.EncoderCaps;

public final class D_2 {
    public static EncoderCaps a(String mime) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (video != null) return new EncoderCaps(video.getBitrateRange());
                }
            }
        }
        return null;
    }
}

// Stand-in for the CameraX ImmutableEncoderProfilesProxy.
package K;

import java.util.List;

public final class h_2 implements a0_2 {
    private final int duration;
    private final int fileFormat;
    private final List<?> audio;
    private final List<?> video;

    private h_2(int duration, int fileFormat, List<?> audio, List<?> video) {
        this.duration = duration;
        this.fileFormat = fileFormat;
        this.audio = audio;
        this.video = video;
    }

    /**
     * Null lists are stored as given here, where CameraX's AutoValue version rejects them with a
     * NullPointerException.
     */
    public static a0_2 e(int duration, int fileFormat, List<?> audio, List<?> video) {
        return new h_2(duration, fileFormat, audio, video);
    }

    @Override public int d() { return duration; }

    @Override public int a() { return fileFormat; }

    @Override public List<?> b() { return audio; }

    @Override public List<?> c() { return video; }
}

// Stand-in for the CameraX AudioSettings and its builder.
package audio;

public final class AudioParams {
    public final int audioSource;
    public final int audioFormat;
    public final int channelCount;
    public final int captureSampleRate;
    public final int encodeSampleRate;

    private AudioParams(Builder b) {
        audioSource = b.audioSource;
        audioFormat = b.audioFormat;
        channelCount = b.channelCount;
        captureSampleRate = b.captureSampleRate;
        encodeSampleRate = b.encodeSampleRate;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public int audioSource;
        public int audioFormat;
        public int channelCount;
        public int captureSampleRate;
        public int encodeSampleRate;

        /**
         * Unset fields are left 0, whereas CameraX's AutoValue builder throws on missing required
         * properties.
         */
        public AudioParams build() { return new AudioParams(this); }
    }
}

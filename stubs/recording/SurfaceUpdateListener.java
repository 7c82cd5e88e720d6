// Stand-in for the Recorder's encoder-surface update listener.
package recording;

public final class SurfaceUpdateListener {
    public SurfaceUpdateListener(VideoRecorder recorder) {}
}

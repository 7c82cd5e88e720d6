// Stand-in for the Recorder's encoder-surface update listener.
package recording;

import android.view.Surface;

public final class SurfaceUpdateListener {
    private final VideoRecorder recorder;

    public SurfaceUpdateListener(VideoRecorder recorder) { this.recorder = recorder; }

    public void onSurfaceUpdate(Surface surface) {
        recorder.latestSurface = surface;
        recorder.applySurface(surface);
    }
}

// Stand-in for a merged CameraX Runnable; kind 26 reruns the video-encoder setup of its callback.
package retry;

import app.dispatch.MultiHandler;
import recording.EncoderSetup;

public final class RetryTask implements Runnable {
    public final int kind;
    private final Object owner;

    public RetryTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public void run() { ((EncoderSetup) ((MultiHandler) owner).second).start(); }
}

// Stand-in for CameraX's CaptureCallback executor wrapper.
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.concurrent.Executor;

public class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    private final Executor executor;
    private final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long timestamp, long frame) {
        executor.execute(() -> callback.onCaptureStarted(s, r, timestamp, frame));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult partial) {
        executor.execute(() -> callback.onCaptureProgressed(s, r, partial));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
        executor.execute(() -> callback.onCaptureCompleted(s, r, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
        executor.execute(() -> callback.onCaptureFailed(s, r, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequenceId, long frame) {
        executor.execute(() -> callback.onCaptureSequenceCompleted(s, sequenceId, frame));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession s, int sequenceId) {
        executor.execute(() -> callback.onCaptureSequenceAborted(s, sequenceId));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, Surface target, long frame) {
        executor.execute(() -> callback.onCaptureBufferLost(s, r, target, frame));
    }
}

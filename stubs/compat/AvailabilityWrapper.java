// Stand-in for CameraX's AvailabilityCallback executor wrapper.
package compat;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class AvailabilityWrapper extends CameraManager.AvailabilityCallback {
    private final Executor executor;
    private final CameraManager.AvailabilityCallback callback;
    private boolean disabled;

    public AvailabilityWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public synchronized void disable() {
        disabled = true;
    }

    private synchronized void post(Runnable work) {
        if (!disabled) executor.execute(work);
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        post(() -> callback.onCameraAvailable(cameraId));
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        post(() -> callback.onCameraUnavailable(cameraId));
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        post(callback::onCameraAccessPrioritiesChanged);
    }
}

// Stand-in for the camera2 holder of a camera id.
package compat;

public final class CameraIdHolder {
    public final String cameraId;
    public final int kind;

    public CameraIdHolder(String cameraId, int kind) {
        this.cameraId = cameraId;
        this.kind = kind;
    }
}

// Stand-in for CameraX CameraStateRegistry's per-camera registration.
package cameracore;

public class CameraRegistration {
    public InternalCameraState state;

    public CameraRegistration(InternalCameraState state) {
        this.state = state;
    }
}

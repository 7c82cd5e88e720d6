// Stand-in for CameraX CameraInternal.State, in the order CameraWrapper.updatePublicState switches on.
package cameracore;

public enum InternalCameraState {
    /**
     * These ordinals differ from the order of CameraX's own State enum.
     */
    RELEASED, CLOSING, CLOSED, PENDING_OPEN, RELEASING, OPENING, OPEN, CONFIGURED
}

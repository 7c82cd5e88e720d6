// Stand-in for CameraX DeferrableSurface.SurfaceClosedException.
package cameracore;

public class SurfaceClosedException extends Exception {
    public final ManagedSurface surface;

    public SurfaceClosedException(String message, ManagedSurface surface) {
        super(message);
        this.surface = surface;
    }
}

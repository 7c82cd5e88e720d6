// Stand-in for CameraX DeferrableSurface.
package cameracore;

public class ManagedSurface {
}

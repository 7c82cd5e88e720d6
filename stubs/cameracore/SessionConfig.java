// Stand-in for CameraX SessionConfig.
package cameracore;

import java.util.List;

public class SessionConfig {
    public final List<ManagedSurface> surfaces;
    public final SessionErrorListener errorListener;

    public SessionConfig(List<ManagedSurface> surfaces, SessionErrorListener errorListener) {
        this.surfaces = surfaces;
        this.errorListener = errorListener;
    }

    public List<ManagedSurface> getSurfaces() {
        return surfaces;
    }
}

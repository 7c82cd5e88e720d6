// Stand-in for CameraX CameraStateRegistry.
package cameracore;

import java.util.HashMap;
import java.util.Map;

public class CameraStateRegistry {
    public final Object lock = new Object();
    public final Map<Object, CameraRegistration> cameraStates = new HashMap<>();
}

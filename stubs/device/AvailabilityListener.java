// Stand-in for the caller's CameraManager.AvailabilityCallback.
package device;

import android.hardware.camera2.CameraManager;

public class AvailabilityListener extends CameraManager.AvailabilityCallback {
}

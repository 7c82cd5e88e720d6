// Stand-in for CameraX CameraAccessExceptionCompat.
package compat;

import android.hardware.camera2.CameraAccessException;

public class CameraAccessError extends Exception {
    public final int reason;

    public CameraAccessError(CameraAccessException cause) {
        super(cause.getMessage(), cause);
        reason = cause.getReason();
    }
}

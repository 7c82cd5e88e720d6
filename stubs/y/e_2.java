// Stand-in for the CameraX CamcorderProfileHelper.
package y;

import android.media.CamcorderProfile;

public interface e_2 {
    CamcorderProfile c(int cameraId, int quality);

    boolean d(int cameraId, int quality);
}

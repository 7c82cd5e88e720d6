// Stand-in for CameraX CameraCaptureSessionCompat's params (the compat handler).
package session;

import android.os.Handler;

public class CaptureSessionConfig {
    public final Handler handler;

    public CaptureSessionConfig(Handler handler) {
        this.handler = handler;
    }
}

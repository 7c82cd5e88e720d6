// Stand-in for CameraX SessionConfig.ErrorListener (a surface of the config closed and needs a reset).
package cameracore;

public interface SessionErrorListener {
    void onError(SessionConfig config);
}

// Stand-in for CameraX Camera2CameraImpl: holds the states it is given.
package device;

import android.util.Log;

import cameracore.SessionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import state.StateError;

public class Camera2CameraImpl {
    public final String id;
    public final OperatingMode stateHolder = new OperatingMode();
    public final AttachState configRegistry = new AttachState();
    public int internalState;
    public StateError stateError;
    public CameraAttempt currentAttempt = new CameraAttempt();

    public Camera2CameraImpl(String id) {
        this.id = id;
    }

    public void setState(int state) {
        internalState = state;
    }

    /**
     * The notify flag is ignored and only these fields change, while CameraX's Camera2CameraImpl
     * also publishes the new state.
     */
    public void setStateWithError(int state, StateError error, boolean notify) {
        internalState = state;
        stateError = error;
    }

    public void resetAttempt() {
        currentAttempt = new CameraAttempt();
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{" + this + "} " + message, error);
    }

    @Override
    public String toString() {
        return "Camera@" + Integer.toHexString(hashCode()) + "[id=" + id + "]";
    }

    public static class OperatingMode {
        public int state;
    }

    public static class AttachState {
        public final List<SessionConfig> configs = new ArrayList<>();

        public Collection<SessionConfig> activeConfigs() {
            return configs;
        }
    }
}

// Stand-in for CameraX CameraState.StateError (code 4: stream config error).
package state;

import java.util.Objects;

public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StateError && ((StateError) o).code == code && Objects.equals(((StateError) o).cause, cause);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, cause);
    }

    @Override
    public String toString() {
        return "StateError{code=" + code + ", cause=" + cause + "}";
    }
}

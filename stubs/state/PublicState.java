// Stand-in for CameraX CameraState (type 1 PENDING_OPEN, 2 OPENING, 3 OPEN, 4 CLOSING, 5 CLOSED).
package state;

import java.util.Objects;

/**
 * The type is a plain int here, where CameraX's CameraState uses its own Type enum.
 */
public final class PublicState {
    public final int type;
    public final StateError error;

    public PublicState(int type, StateError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PublicState && ((PublicState) o).type == type && Objects.equals(((PublicState) o).error, error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, error);
    }

    @Override
    public String toString() {
        return "PublicState{type=" + type + ", error=" + error + "}";
    }
}

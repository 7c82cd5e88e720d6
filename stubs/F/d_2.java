// Stand-in for a merged CameraX Runnable; kind 15 removes an observer from the owner's live data.
package F;

import androidx.lifecycle.B_2;
import app.dispatch.DispatchHandler;

public final class d_2 implements Runnable {
    public final int kind;
    private final Object owner;
    private final Object value;

    public d_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override public void run() { ((B_2) ((DispatchHandler) owner).primary).observers.remove(value); }
}

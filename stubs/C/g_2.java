// Stand-in for a CameraX Runnable that swaps a live-data observer (the new one hears the current value).
package C;

import K.l0_2;
import androidx.lifecycle.B_2;
import app.dispatch.DispatchHandler;

public final class g_2 implements Runnable {
    private final DispatchHandler owner;
    private final l0_2 previous;
    private final l0_2 next;
    public final int kind;

    public g_2(DispatchHandler owner, l0_2 previous, l0_2 next, int kind) {
        this.owner = owner;
        this.previous = previous;
        this.next = next;
        this.kind = kind;
    }

    @Override public void run() {
        B_2 data = (B_2) owner.primary;
        if (previous != null) data.observers.remove(previous);
        data.observers.add(next);
        if (data.d() != null) next.accept(data.d());
    }
}

// Stand-in for a kind-switched Runnable; kind 28 drains the ML Kit cleaner's reference queue.
package P3;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class M_2 implements Runnable {
    public final int kind;
    private final Object a;
    private final Object b;

    public M_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ReferenceQueue<?> queue = (ReferenceQueue<?>) a;
        Set<?> live = (Set<?>) b;
        while (!live.isEmpty()) {
            try {
                ((w4.j_2) queue.remove()).clean();
            } catch (InterruptedException e) {
                // Keep draining until every registered reference is cleaned.
            }
        }
    }
}

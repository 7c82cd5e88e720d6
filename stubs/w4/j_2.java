// Stand-in for the ML Kit Cleaner's phantom cleanable.
package w4;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class j_2 extends PhantomReference<Object> {
    private final Set<?> live;
    private final Runnable action;

    @SuppressWarnings("unchecked")
    public j_2(Object referent, ReferenceQueue queue, Set<?> live, Runnable action) {
        super(referent, queue);
        this.live = live;
        this.action = action;
    }

    public void clean() {
        if (live.remove(this)) {
            clear();
            action.run();
        }
    }
}

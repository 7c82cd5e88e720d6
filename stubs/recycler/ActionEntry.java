// Stand-in for RecyclerView ViewInfoStore.InfoRecord and its pool.
package recycler;

import com.google.android.gms.internal.measurement.E6;

import java.util.ArrayDeque;

/**
 * Hands entries out oldest first, unlike RecyclerView's SimplePool, which returns the last one
 * released.
 */
public class ActionEntry {
    public static final Pool pool = new Pool();

    public int flags;
    public E6 preInfo;
    public E6 postInfo;

    public static ActionEntry obtain() {
        ActionEntry entry = pool.acquire();
        return entry != null ? entry : new ActionEntry();
    }

    public static final class Pool {
        private final ArrayDeque<ActionEntry> free = new ArrayDeque<>();

        public synchronized ActionEntry acquire() {
            return free.poll();
        }

        public synchronized boolean release(ActionEntry entry) {
            if (free.contains(entry)) throw new IllegalStateException("Already in the pool!");
            return free.size() < 20 && free.add(entry);
        }
    }
}

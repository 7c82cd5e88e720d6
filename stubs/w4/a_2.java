// Stand-in for the ML Kit Cleaner: its reference queue and the set of live cleanables.
package w4;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public final ReferenceQueue<Object> a = new ReferenceQueue<>();
    public final Set<Object> b = Collections.synchronizedSet(new HashSet<>());
}

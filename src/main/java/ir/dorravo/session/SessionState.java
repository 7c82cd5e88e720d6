/*
 * a starts true, so a fresh state reports no running session. The scalar fields are plain,
 * unsynchronized writes, while the listener lists are copy-on-write for concurrent adding and
 * iteration.
 */
package ir.dorravo.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Session state: a is true while no session is running, b the current id, a() the session number
 * (0 before the first session). d and e hold the id and number listeners.
 */
public final class SessionState {
    public boolean a = true;
    public String b;
    public int number;
    public final List<Object> d = new CopyOnWriteArrayList<>();
    public final List<Object> e = new CopyOnWriteArrayList<>();

    public int a() {
        return number;
    }
}

// Stand-in for the CameraX device-quirk registry: quirk instances looked up by class (empty by default).
package quirks;

import java.util.ArrayList;
import java.util.List;

public class QuirkRegistry {
    public static QuirkRegistry current = new QuirkRegistry();
    public final List<Object> quirks = new ArrayList<>();

    public Object find(Class<?> type) {
        List<Object> all = all(type);
        return all.isEmpty() ? null : all.get(0);
    }

    public List<Object> all(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object q : quirks) if (type.isInstance(q)) found.add(q);
        return found;
    }
}

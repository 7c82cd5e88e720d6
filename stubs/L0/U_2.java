// Stand-in for the registry of files open in a file-backed store.
package L0;

import java.util.HashMap;
import java.util.Map;

public final class U_2 {
    public static final Map<String, Object> c = new HashMap<>();
    public static final Object d = new Object();
}

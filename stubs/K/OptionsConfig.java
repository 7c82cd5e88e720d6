// Stand-in for the CameraX OptionsBundle: a use-case config backed by a map of options.
package K;

import java.util.HashMap;
import java.util.Map;

public class OptionsConfig implements R0_2 {
    public final Map<Object, Object> options = new HashMap<>();

    @Override public Object g(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}

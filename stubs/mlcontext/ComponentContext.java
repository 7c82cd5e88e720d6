// Stand-in for the ML Kit component context: one instance of each registered component.
package mlcontext;

import java.util.HashMap;
import java.util.Map;

public final class ComponentContext {
    private static final ComponentContext INSTANCE = new ComponentContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentContext() {
        components.put(barcode.ScannerFactory.class, new barcode.ScannerFactory());
    }

    public static ComponentContext instance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        Object c = components.get(type);
        if (c == null) throw new IllegalArgumentException("No component for " + type.getName());
        return c;
    }
}

/*
 * A static map of components keyed both by name and by class, plus access to the core component's
 * context.
 */
package ir.dorravo.internal;

import android.content.Context;

import core.CoreComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Module components, each registered under its name and its class.
 */
public final class ComponentRegistry {
    /**
     * One map holds both String and Class keys; ConcurrentHashMap rejects null keys and values, so
     * registering a null component throws NullPointerException.
     */
    private static final Map<Object, Object> components = new ConcurrentHashMap<>();

    public static <T> T getComponent(Class<T> type) {
        // Returns null when nothing is registered under the class.
        return type.cast(components.get(type));
    }

    public static Object getComponent(String name) {
        return components.get(name);
    }

    public static <T> void registerComponent(String name, Class<T> type, T component) {
        components.put(name, component);
        // Registering again under the same name or class replaces the earlier component.
        components.put(type, component);
    }

    public static Context context() {
        CoreComponent core = getComponent(CoreComponent.class);
        if (core == null) {
            throw new MetrixException("Core component is not registered");
        }
        return core.context;
    }
}

/*
 * Stores values by property name in a map and falls back to each property's default.
 */
package ir.dorravo.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of delegated properties by name; an unset property reads as its default.
 */
public final class PropertyStore {
    public final Map<String, Object> values = new HashMap<>();

    public Object r(Y5.d_2 property) {
        Object value = values.get(property.getName());
        // A stored null counts as unset, so "attributionReceived" reads FALSE until TRUE is put
        // under that name; the fallback casts to Property, so any other d_2 type needs a stored
        // value.
        return value != null ? value : ((Property) property).defaultValue;
    }

    public static final class Property implements Y5.d_2 {
        public final String name;
        public final Object defaultValue;

        public Property(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}

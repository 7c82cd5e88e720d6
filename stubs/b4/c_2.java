// Stand-in for the Firebase encoders FieldDescriptor.
package b4;

import java.util.Map;

public final class c_2 {
    public final String name;
    public final Map<Object, Object> properties;

    public c_2(String name, Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}

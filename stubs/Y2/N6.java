// Stand-in for Moshi's parameterized-type factory.
package Y2;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;

public final class N6 {
    public static Type d(Class<?> raw, Class<?>... arguments) {
        return Types.newParameterizedType(raw, arguments);
    }
}

// Stand-in for the Play services Preconditions/Objects helpers.
package F2;

import java.util.Objects;

public final class z_2 {
    public static <T> T g(T o) {
        if (o == null) throw new NullPointerException("null reference");
        return o;
    }

    public static boolean k(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

// Stand-in for the attribution-module guard.
package Y2;

public final class F7 {
    public static Object a(String message) {
        return H7.check("Attribution", message);
    }
}

// Stand-in for the analytics-module guard.
package Y2;

public final class D7 {
    public static Object a(String message) {
        return H7.check("Analytics", message);
    }
}

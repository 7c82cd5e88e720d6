// Stand-in for R8's enum-unboxing and string helpers.
package y;

public final class u_2 {
    /** The unboxed ordinals 1..n of an enum with n values. */
    public static int[] l(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int i(int unboxed) {
        return unboxed - 1;
    }

    public static String d(String a, String b) {
        return a + b;
    }
}

// Stand-in for kotlin.text string equality.
package a6;

public final class o_2 {
    public static boolean d(String first, String second) {
        return kotlin.text.StringsKt.equals(first, second, false);
    }
}

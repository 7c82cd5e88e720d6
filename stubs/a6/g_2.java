// Stand-in for kotlin.text string helpers (dropLast, substringAfterLast, contains, isBlank).
package a6;

import kotlin.text.StringsKt;

public final class g_2 {
    public static boolean g(String text, String part) {
        return StringsKt.contains(text, part, false);
    }

    public static String h(String text) {
        return StringsKt.dropLast(text, 1);
    }

    public static boolean l(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String r(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}

// Stand-in for kotlin.collections.joinToString on a byte array.
package H5;

import kotlin.collections.ArraysKt;

public final class j_2 {
    /** Bits 0-2 of defaults mark separator, prefix and postfix as not given; each then is empty. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String i(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return ArraysKt.joinToString(bytes, (defaults & 1) != 0 ? "" : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}

/*
 * Formats one byte as two uppercase hex digits followed by a colon, used as the per-element
 * transform when a hardware address is joined.
 */
package app.device;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

    @Override // Function1
    public final Object invoke(Object obj) {
        Object[] args = {Byte.valueOf(((Number) obj).byteValue())};
        // Formatter prints a negative Byte as unsigned, so -1 gives "FF:".
        return String.format("%02X:", Arrays.copyOf(args, 1));
    }

    public HexByteFormatter(int arity) {
        super(arity);
    }
}

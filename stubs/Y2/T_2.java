// Stand-in for Flutter's PlatformChannel.Brightness decoder (R8-unboxed enum).
package Y2;

public final class T_2 {
    /**
     * Gives 1 or 2, not a Brightness enum constant.
     */
    public static int c(String encodedName) throws NoSuchFieldException {
        switch (encodedName) {
            case "Brightness.light":
                return 1;
            case "Brightness.dark":
                return 2;
            default:
                throw new NoSuchFieldException("No such Brightness: " + encodedName);
        }
    }
}

// Stand-in for the ML Kit check of a bundled barcode model (here: zxing on the class path).
package barcode;

public final class ScannerConfig {
    public static boolean isBundled() {
        try {
            Class.forName("com.google.zxing.MultiFormatReader");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

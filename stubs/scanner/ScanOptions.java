// Stand-in for the ML Kit BarcodeScannerOptions (a bit mask of barcode formats).
package scanner;

public final class ScanOptions {
    public final int formats;

    public ScanOptions(int formats) {
        this.formats = formats;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanOptions && ((ScanOptions) o).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}

// Stand-in for a scanner task paired with a result sink (held only).
package barcode;

public class ScannerTask {}

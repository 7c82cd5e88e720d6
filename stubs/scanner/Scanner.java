// Stand-in for the ML Kit BarcodeScanner.
package scanner;

public interface Scanner extends lifecycle.LifecycleCloseable {
    void close();
}

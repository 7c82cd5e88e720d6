// Stand-in for the ML Kit MlKitException.
package errors;

public class ScanException extends Exception {
    public final int code;

    public ScanException(String message, int code) {
        super(message);
        this.code = code;
    }
}

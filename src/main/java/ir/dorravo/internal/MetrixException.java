/*
 * Unchecked, so methods that throw it need not declare it.
 */
package ir.dorravo.internal;

public class MetrixException extends RuntimeException {
    public MetrixException(String message) {
        super(message);
    }
}

/*
 * An unchecked exception that only carries a message, so callers need not declare it.
 */
package ir.dorravo.internal.init;

public class ComponentNotAvailableException extends RuntimeException {
    public ComponentNotAvailableException(String message) {
        super(message);
    }
}

/*
 * One-method interface whose untyped result callers must cast themselves.
 */
package app.util;

/** Supplies a flag value. */
public interface FlagSupplier {
    Object a();
}

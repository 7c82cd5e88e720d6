/*
 * Callback interface with one method that takes the attribution as an untyped object.
 */
package ir.dorravo.attribution;

/**
 * Told the attribution once it is known.
 */
public interface AttributionListener {
    void a(Object attribution);
}

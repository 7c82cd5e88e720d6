package ir.dorravo.attribution;

/**
 * Told the attribution once it is known.
 */
public interface h_2 {
    void a(Object attribution);
}

package ir.dorravo.attribution;

import ir.dorravo.internal.PropertyStore;

/**
 * Holds the attribution. f's property j[0] is true once it has been received.
 */
public final class q_2 {
    public static final Y5.d_2[] j = {new PropertyStore.Property("attributionReceived", Boolean.FALSE)};
    public final PropertyStore f = new PropertyStore();
    public h_2 h;
    public Object attribution;
}

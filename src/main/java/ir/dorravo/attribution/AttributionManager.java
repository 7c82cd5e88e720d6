/*
 * j is static, so every manager shares one property descriptor, and f reads it as FALSE until a
 * value is stored under its name.
 */
package ir.dorravo.attribution;

import ir.dorravo.internal.PropertyStore;

/**
 * Holds the attribution. f's property j[0] is true once it has been received.
 */
public final class AttributionManager {
    public static final Y5.d_2[] j = {new PropertyStore.Property("attributionReceived", Boolean.FALSE)};
    public final PropertyStore f = new PropertyStore();
    public AttributionListener h;
    public Object attribution;
}

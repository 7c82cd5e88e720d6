// Stand-in for the AndroidX Supplier.
package util;

public interface ValueSupplier {
    Object get();
}

/*
 * Immutable holder of one int whose equality and hash depend on that int, since the other hash
 * inputs are fixed constants.
 */
package lifecycle;

import F2.z_2;

import java.util.Arrays;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ValueHolder)) {
            return false;
        }
        ValueHolder validationState = (ValueHolder) o;
        if (this.value != validationState.value) {
            return false;
        }
        if (!z_2.k(null, null)) {
            return false;
        }
        return z_2.k(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the value alongside fixed entries, so two holders with equal values always get
        // equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(value), Boolean.FALSE, null, null});
    }
}

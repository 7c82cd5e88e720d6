/*
 * Pairs optional coordinates with an optional LocationAddressInfo as a value object whose
 * equality, hash and text form all use the same three fields.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo {
    public final LocationAddressInfo addressInfo;
    /**
     * Boxed so that an unknown coordinate can be null, unlike the primitive coordinates inside the
     * address.
     */
    public final Double latitude;
    public final Double longitude;

    public LocationInfo(Double latitude, Double longitude, LocationAddressInfo addressInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressInfo = addressInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) obj;
        // Null-safe equals on each field; Double.equals treats NaN as equal to itself and 0.0 as
        // different from -0.0.
        return Intrinsics.areEqual(this.latitude, locationInfo.latitude) && Intrinsics.areEqual(this.longitude, locationInfo.longitude) && Intrinsics.areEqual(this.addressInfo, locationInfo.addressInfo);
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        // Null parts hash as 0 in the 31-multiplier chain.
        int result = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        LocationAddressInfo locationAddressInfo = this.addressInfo;
        return result + (locationAddressInfo != null ? locationAddressInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LocationInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ", addressInfo=" + this.addressInfo + ")";
    }
}

/*
 * Immutable value holder for a geocoded address, with eleven nullable text parts plus a latitude
 * and longitude pair. equals, hashCode and toString all cover the same thirteen fields in
 * constructor order. Two instances built from identical arguments therefore compare equal, hash
 * alike and print alike.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAddressInfo {
    public final String adminArea;
    public final String countryCode;
    public final String countryName;
    public final String featureName;
    public final double latitude;
    public final String locality;
    public final double longitude;
    public final String postalCode;
    public final String premises;
    public final String subAdminArea;
    public final String subLocality;
    public final String subThoroughfare;
    public final String thoroughfare;

    /**
     * No argument is null-checked, so any string part may be null, while the coordinates are
     * primitive and always present.
     */
    public LocationAddressInfo(String featureName, String adminArea, String subAdminArea, String locality, String subLocality, String thoroughfare, String subThoroughfare, String premises, String postalCode, String countryCode, String countryName, double latitude, double longitude) {
        this.featureName = featureName;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.premises = premises;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationAddressInfo)) {
            return false;
        }
        LocationAddressInfo locationAddressInfo = (LocationAddressInfo) obj;
        // Strings compare through null-safe equals. Doubles use Double.compare, so NaN equals NaN
        // while 0.0 and -0.0 differ, which matches how hashCode treats their raw bits.
        return Intrinsics.areEqual(this.featureName, locationAddressInfo.featureName) && Intrinsics.areEqual(this.adminArea, locationAddressInfo.adminArea) && Intrinsics.areEqual(this.subAdminArea, locationAddressInfo.subAdminArea) && Intrinsics.areEqual(this.locality, locationAddressInfo.locality) && Intrinsics.areEqual(this.subLocality, locationAddressInfo.subLocality) && Intrinsics.areEqual(this.thoroughfare, locationAddressInfo.thoroughfare) && Intrinsics.areEqual(this.subThoroughfare, locationAddressInfo.subThoroughfare) && Intrinsics.areEqual(this.premises, locationAddressInfo.premises) && Intrinsics.areEqual(this.postalCode, locationAddressInfo.postalCode) && Intrinsics.areEqual(this.countryCode, locationAddressInfo.countryCode) && Intrinsics.areEqual(this.countryName, locationAddressInfo.countryName) && Double.compare(this.latitude, locationAddressInfo.latitude) == 0 && Double.compare(this.longitude, locationAddressInfo.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: each step adds one field's hash, or 0 for null, then
        // multiplies by 31 before the next field is folded in.
        int result = (this.featureName == null ? 0 : this.featureName.hashCode()) * 31;
        result = (result + (this.adminArea == null ? 0 : this.adminArea.hashCode())) * 31;
        result = (result + (this.subAdminArea == null ? 0 : this.subAdminArea.hashCode())) * 31;
        result = (result + (this.locality == null ? 0 : this.locality.hashCode())) * 31;
        result = (result + (this.subLocality == null ? 0 : this.subLocality.hashCode())) * 31;
        result = (result + (this.thoroughfare == null ? 0 : this.thoroughfare.hashCode())) * 31;
        result = (result + (this.subThoroughfare == null ? 0 : this.subThoroughfare.hashCode())) * 31;
        result = (result + (this.premises == null ? 0 : this.premises.hashCode())) * 31;
        result = (result + (this.postalCode == null ? 0 : this.postalCode.hashCode())) * 31;
        result = (result + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31;
        // A double hashes as the XOR of the high and low halves of its raw bits, the same value
        // Double.hashCode gives; for 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // countryName is folded in and multiplied by 31, then latitude's hash is added. The fields
        // hashed here must stay among those equals compares, or equal objects could hash
        // differently.
        result = ((result + (this.countryName != null ? this.countryName.hashCode() : 0)) * 31) + ((int) (latitudeBits ^ (latitudeBits >>> 32)));
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return (result * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)));
    }

    @Override
    public final String toString() {
        // Prints every field by name, and null parts appear as the text null.
        return "LocationAddressInfo(featureName=" + this.featureName + ", adminArea=" + this.adminArea
                + ", subAdminArea=" + this.subAdminArea + ", locality=" + this.locality
                + ", subLocality=" + this.subLocality + ", thoroughfare=" + this.thoroughfare
                + ", subThoroughfare=" + this.subThoroughfare + ", premises=" + this.premises
                + ", postalCode=" + this.postalCode + ", countryCode=" + this.countryCode
                + ", countryName=" + this.countryName + ", latitude=" + this.latitude
                + ", longitude=" + this.longitude + ")";
    }
}

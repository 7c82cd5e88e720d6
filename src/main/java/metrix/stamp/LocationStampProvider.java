/*
 * Builds the "location" stamp from the device's last known position. Once the core component is
 * confirmed and coarse or fine location permission is granted, it picks the newest cached fix
 * across all enabled location providers. It then reverse-geocodes that fix into at most one
 * address. The fix and the optional address travel through a LocationInfo and are finally
 * flattened into a nested map whose "address" entry is itself a map or null. Only cached fixes are
 * read; no new location request is made.
 */
package metrix.stamp;

import app.device.LocationProviderHolder;
import app.device.LocationAddressInfo;
import app.device.LocationInfo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import core.CoreComponent;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.utils.GeoUtils_Provider;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logger;

import stampdata.DataProvider;

public final class LocationStampProvider extends DataProvider {
    public static final LocationStampProvider INSTANCE = new LocationStampProvider();
    public static final String NAME;

    static {
        NAME = "location";
    }

    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final Map collect() {
        LocationInfo locationInfo;
        Map map;
        Map map2;
        try {
            // A missing core component aborts collection with MetrixException.
            if (ComponentRegistry.getComponent(CoreComponent.class) == null) {
                throw new MetrixException("Error trying to retrieve Core component in stamp data provider");
            }
            LocationProviderHolder geoUtils = GeoUtils_Provider.INSTANCE.get();
            Context context = geoUtils.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Location location = null;
            // Either permission suffices; with both denied, location stays null and the result is
            // an empty map.
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 || context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                Lazy lazy = geoUtils.locationManagerLazy;
                LocationManager locationManager = (LocationManager) lazy.getValue();
                // Only enabled providers are listed; a missing LocationManager gives null
                // providers and so no fix.
                List<String> providers = locationManager != null ? locationManager.getProviders(true) : null;
                if (providers != null) {
                    // Example: gps with a fix at time 1000 and network with one at 2000 gives the
                    // network fix; on equal times the first provider listed is kept.
                    for (String str : providers) {
                        LocationManager locationManager2 = (LocationManager) lazy.getValue();
                        Location lastKnownLocation = locationManager2 != null ? locationManager2.getLastKnownLocation(str) : null;
                        if (lastKnownLocation != null) {
                            // The coordinates of every fix found are written to the debug log, not
                            // only the one kept.
                            Logger.shared.debug("Utils", "retrieved last known location", new Pair("Provider", str), new Pair("location", lastKnownLocation.getLatitude() + ", " + lastKnownLocation.getLongitude()));
                            // keep the most recent fix across all enabled providers
                            if (location == null || lastKnownLocation.getTime() > location.getTime()) {
                                location = lastKnownLocation;
                            }
                        }
                    }
                } else {
                    location = null;
                }
            }
            Location location2 = location;
            if (location2 != null) {
                // Reverse geocoding uses the default locale, so address text such as country names
                // follows the device language.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Starts empty so a geocoder failure still yields a location with coordinates but
                // without an address.
                List list = CollectionsKt.emptyList();
                try {
                    // At most one address is requested; a null result makes checkNotNull throw,
                    // which the catch below turns into a warning and an empty list.
                    List<Address> fromLocation = geocoder.getFromLocation(location2.getLatitude(), location2.getLongitude(), 1);
                    Intrinsics.checkNotNull(fromLocation);
                    list = fromLocation;
                } catch (Exception e) {
                    Logger.shared.warn("Utils", "Error trying to get location addresses", new Pair("message", e.getLocalizedMessage()));
                }
                Double valueOf = Double.valueOf(location2.getLatitude());
                Double valueOf2 = Double.valueOf(location2.getLongitude());
                LocationAddressInfo locationAddressInfo = null;
                // Only the first address is copied, field by field, into a LocationAddressInfo;
                // Address fields that are unknown come through as null.
                if (!list.isEmpty()) {
                    Address address = (Address) list.get(0);
                    String featureName = address.getFeatureName();
                    String adminArea = address.getAdminArea();
                    String subAdminArea = address.getSubAdminArea();
                    String locality = address.getLocality();
                    String subLocality = address.getSubLocality();
                    String thoroughfare = address.getThoroughfare();
                    String subThoroughfare = address.getSubThoroughfare();
                    String premises = address.getPremises();
                    String postalCode = address.getPostalCode();
                    String countryCode = address.getCountryCode();
                    String countryName = address.getCountryName();
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    locationAddressInfo = new LocationAddressInfo(featureName, adminArea, subAdminArea, locality, subLocality, thoroughfare, subThoroughfare, premises, postalCode, countryCode, countryName, latitude, longitude);
                }
                // Boxed coordinates are stored with the address info, which stays null when the
                // list is empty.
                locationInfo = new LocationInfo(valueOf, valueOf2, locationAddressInfo);
            } else {
                locationInfo = null;
            }
            if (locationInfo != null) {
                // Three entries: the fix's lat and lon, and an address map that is null when
                // geocoding gave nothing.
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("lat", locationInfo.latitude);
                pairs[1] = new Pair("lon", locationInfo.longitude);
                LocationAddressInfo locationAddressInfo2 = locationInfo.addressInfo;
                if (locationAddressInfo2 != null) {
                    String str2 = locationAddressInfo2.featureName;
                    String str3 = locationAddressInfo2.adminArea;
                    String str4 = locationAddressInfo2.subAdminArea;
                    String str5 = locationAddressInfo2.locality;
                    String str6 = locationAddressInfo2.subLocality;
                    String str7 = locationAddressInfo2.thoroughfare;
                    String str8 = locationAddressInfo2.subThoroughfare;
                    String str9 = locationAddressInfo2.premises;
                    String str10 = locationAddressInfo2.postalCode;
                    String str11 = locationAddressInfo2.countryCode;
                    String str12 = locationAddressInfo2.countryName;
                    // The nested lat and lon are the geocoded address's coordinates, which can
                    // differ from the fix coordinates at the top level.
                    map2 = MapsKt.mapOf(new Pair("featureName", str2), new Pair("adminArea", str3), new Pair("subAdminArea", str4), new Pair("locality", str5), new Pair("subLocality", str6), new Pair("thoroughfare", str7), new Pair("subThoroughfare", str8), new Pair("premises", str9), new Pair("postalCode", str10), new Pair("countryCode", str11), new Pair("countryName", str12), new Pair("lat", locationAddressInfo2.latitude), new Pair("lon", locationAddressInfo2.longitude));
                } else {
                    map2 = null;
                }
                pairs[2] = new Pair("address", map2);
                map = MapsKt.mapOf(pairs);
            } else {
                // Without a fix, the result is an empty map, with no lat, lon or address keys.
                map = MapsKt.emptyMap();
            }
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }
}

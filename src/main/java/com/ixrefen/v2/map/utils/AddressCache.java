package com.ixrefen.v2.map.utils;

import android.text.TextUtils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Addresses already known for map points (from reverse geocoding, place details or search), so
 * that a point is geocoded once. Points are matched to 6 decimals (about 0.1 m).
 */
public class AddressCache {

    private static final AddressCache INSTANCE = new AddressCache();

    private final Map<String, String> addresses = new ConcurrentHashMap<>();

    private AddressCache() {
    }

    public static AddressCache getInstance() {
        return INSTANCE;
    }

    private static String key(LatLng latLng) {
        return String.format(Locale.US, "%.6f,%.6f", latLng.getLatitude(), latLng.getLongitude());
    }

    /** Remembers the address of a point; an empty address is not kept. */
    public void put(LatLng latLng, String address) {
        if (latLng == null || TextUtils.isEmpty(address)) {
            return;
        }
        addresses.put(key(latLng), address);
    }

    public void putAddress(LatLng latLng, String address) {
        put(latLng, address);
    }

    public void saveAddress(LatLng latLng, String address) {
        put(latLng, address);
    }

    /** @return the address known for the point, or null */
    public String get(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return addresses.get(key(latLng));
    }

    public String getAddress(LatLng latLng) {
        return get(latLng);
    }

    /** @return the point's coordinates as text, for a point with no known address */
    public String getFallbackAddress(LatLng latLng) {
        if (latLng == null) {
            return "";
        }
        return String.format(Locale.US, "%.6f, %.6f", latLng.getLatitude(), latLng.getLongitude());
    }
}

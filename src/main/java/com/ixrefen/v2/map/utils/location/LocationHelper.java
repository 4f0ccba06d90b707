package com.ixrefen.v2.map.utils.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.utils.ConfigStore;
import com.ixrefen.v2.map.utils.LocationUtil;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Keeps the device's last fix. Updates come from the app's location engine
 * ({@link IxrefenApplication#getLocationEngine()}); each fix is posted as a {@link LocationUpdate}
 * and fed to the trip tracker.
 */
public class LocationHelper {

    private static final long UPDATE_INTERVAL_MS = 1000;
    private static final long FASTEST_INTERVAL_MS = 500;
    private static final String MOCK_PROVIDER = "MockingLocation";

    private static LocationHelper instance;

    private final LocationUpdateCallback updateCallback = new LocationUpdateCallback(this, false);
    private final LocationUpdateCallback lastLocationCallback = new LocationUpdateCallback(this, true);
    private Location lastLocation;
    private boolean requestingUpdates;

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Starts the engine's updates (once) and hands over its last known fix. Needs the location
     * permission: without it nothing starts.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        Context context = IxrefenApplication.getAppContext();
        ConfigStore.getInstance().refresh(context);
        if (!LocationUtil.hasLocationPermission(context)) {
            return;
        }
        LocationEngine engine = IxrefenApplication.getInstance().getLocationEngine();
        if (engine == null) {
            return;
        }
        engine.getLastLocation(lastLocationCallback);
        if (!requestingUpdates) {
            LocationEngineRequest request = new LocationEngineRequest.Builder(UPDATE_INTERVAL_MS)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .setFastestInterval(FASTEST_INTERVAL_MS)
                    .build();
            engine.requestLocationUpdates(request, updateCallback, Looper.getMainLooper());
            requestingUpdates = true;
        }
    }

    /** Takes a fix from elsewhere (the navigation simulation) as if the engine had sent it. */
    public void updateLocation(Location location) {
        onLocationChanged(location, false);
    }

    void onLocationChanged(Location location, boolean forced) {
        lastLocation = location;
        EventBus.getDefault().post(new LocationUpdate(location, forced));
        // trips are tracked from real fixes only, not from a simulated drive
        if (!forced && !MOCK_PROVIDER.equals(location.getProvider())) {
            LocationTracker tracker = IxrefenApplication.getInstance().getLocationTracker();
            if (tracker != null) {
                tracker.addLocation(location);
            }
        }
    }

    /** @return the last fix, or null before the first one */
    public Location getLastLocation() {
        return lastLocation;
    }

    public Location getLocation() {
        return lastLocation;
    }

    /** @return the last fix as a LatLng, or null before the first one */
    public LatLng getLastLatLng() {
        return lastLocation != null ? new LatLng(lastLocation) : null;
    }

    public LatLng getLatLng() {
        return getLastLatLng();
    }

    public LatLng getCurrentLatLng() {
        return getLastLatLng();
    }

    /** @return the last fix as [latitude, longitude] (as request logs carry it), or null */
    public ArrayList<Double> getCurrentLocation() {
        if (lastLocation == null) {
            return null;
        }
        ArrayList<Double> latLng = new ArrayList<>();
        latLng.add(lastLocation.getLatitude());
        latLng.add(lastLocation.getLongitude());
        return latLng;
    }
}

/*
 * Renderer stand-in for com.mapbox.mapboxsdk.location.LocationComponent (Mapbox Maps SDK 9.2.0).
 * The real component draws the user's position with Mapbox GL layers; this one keeps it in memory:
 * once activated and enabled it takes locations from its LocationEngine (the app's, or the default
 * engine as on the real map), holds the last one (the "puck" the stand-in MapView draws) and moves the
 * camera to it in the tracking camera modes. The served LocationComponentOptions and
 * LocationComponentActivationOptions stay real.
 */
package com.mapbox.mapboxsdk.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Keeps the user's position in memory. Activation picks the location engine and enabling
 * subscribes to it. Each fix is stored as the last location and, in a tracking camera mode, moves
 * the camera there at once.
 */
public final class LocationComponent {

    private final MapboxMap mapboxMap;
    private boolean activated;
    private boolean enabled;
    private LocationEngine locationEngine;
    private LocationEngineRequest locationEngineRequest = new LocationEngineRequest.Builder(1000)
            .setFastestInterval(1000)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .build();
    private Location lastLocation;
    private int renderMode = RenderMode.NORMAL;
    private int cameraMode = CameraMode.NONE;

    private final LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                updateLocation(result.getLastLocation());
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    public LocationComponent(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activated = true;
        if (options.locationEngineRequest() != null) {
            locationEngineRequest = options.locationEngineRequest();
        }
        if (options.locationEngine() != null) {
            setLocationEngine(options.locationEngine());
        } else if (options.useDefaultLocationEngine()) {
            setLocationEngine(LocationEngineProvider.getBestLocationEngine(options.context()));
        } else {
            setLocationEngine(null);
        }
    }

    public void setLocationEngine(LocationEngine engine) {
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(callback);
        }
        locationEngine = engine;
        if (enabled) {
            requestLocationUpdates();
        }
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        // Enabling before activation quietly leaves the component disabled in this stub, while the
        // real component throws LocationComponentNotInitializedException.
        enabled = activated && isEnabled;
        if (enabled) {
            requestLocationUpdates();
        } else if (locationEngine != null) {
            locationEngine.removeLocationUpdates(callback);
        }
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        if (lastLocation != null) {
            followLocation(lastLocation);
        }
    }

    public void forceLocationUpdate(Location location) {
        updateLocation(location);
    }

    public Location getLastKnownLocation() {
        return lastLocation;
    }

    public void onDestroy() {
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(callback);
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        if (locationEngine != null) {
            locationEngine.requestLocationUpdates(locationEngineRequest, callback, Looper.getMainLooper());
            locationEngine.getLastLocation(callback);
        }
    }

    private void updateLocation(Location location) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        followLocation(location);
    }

    private void followLocation(Location location) {
        if (cameraMode == CameraMode.TRACKING || cameraMode == CameraMode.TRACKING_COMPASS
                || cameraMode == CameraMode.TRACKING_GPS || cameraMode == CameraMode.TRACKING_GPS_NORTH) {
            // The camera jumps to the fix through moveCamera here, whereas the real component
            // animates the tracking transition.
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location)));
        }
    }
}

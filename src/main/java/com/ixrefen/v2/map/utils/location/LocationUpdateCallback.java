/*
 * Forwards each fix the location engine delivers to LocationHelper, tagged with the forced flag
 * fixed at construction; a failure is only logged.
 */
package com.ixrefen.v2.map.utils.location;

import android.location.Location;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

/**
 * Hands the fixes of the location engine to {@link LocationHelper}.
 */
class LocationUpdateCallback implements LocationEngineCallback<LocationEngineResult> {

    final LocationHelper helper;
    /**
     * LocationHelper builds one instance with true for the engine's last known fix and one with
     * false for the running updates.
     */
    final boolean forced;

    LocationUpdateCallback(LocationHelper helper, boolean forced) {
        this.helper = helper;
        this.forced = forced;
    }

    @Override
    public void onSuccess(LocationEngineResult result) {
        // A null result, or a result without a location, is dropped, so the helper never receives
        // a null fix.
        Location location = result != null ? result.getLastLocation() : null;
        if (location != null) {
            helper.onLocationChanged(location, forced);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        timber.log.Timber.w(exception, "Location update failed");
    }
}

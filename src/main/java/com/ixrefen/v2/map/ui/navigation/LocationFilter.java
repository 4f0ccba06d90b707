package com.ixrefen.v2.map.ui.navigation;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfMeasurement;

public class LocationFilter {
    private int accuracyThreshold;
    private int accuracyMarginPercent;
    private int maxTimeGapMs;
    private int maxSpeedMps;

    private Location lastLocation;

    public LocationFilter(int accuracyThreshold,
            int accuracyMarginPercent,
            int maxTimeGapMs,
            int maxSpeedMps) {

        this.accuracyThreshold = accuracyThreshold;
        this.accuracyMarginPercent = accuracyMarginPercent;
        this.maxTimeGapMs = maxTimeGapMs;
        this.maxSpeedMps = maxSpeedMps;
    }

    private boolean acceptFirstLocation(Location location) {
        if (lastLocation == null) {
            lastLocation = location;
            return true;
        }
        return false;
    }

    private boolean isSpeedPlausible(Location location,
            long timeSpent) {

        Point newPoint = Point.fromLngLat(location.getLongitude(),
                location.getLatitude());

        Point prevPoint = Point.fromLngLat(
                lastLocation.getLongitude(),
                lastLocation.getLatitude());

        double distanceTravelledMeters = TurfMeasurement.distance(prevPoint, newPoint,
                "meters");

        double speedMps = distanceTravelledMeters / (timeSpent / 1000);

        return speedMps <= maxSpeedMps;
    }

    private boolean isBetterAccuracy(Location location) {
        // Always accept good accuracy
        if (location.getAccuracy() <= accuracyThreshold) {
            return true;
        }

        float accuracyDelta =
                Math.abs(lastLocation.getAccuracy() - location.getAccuracy());

        // Check if new accuracy is decreasing
        boolean decreased =
                location.getAccuracy() <= lastLocation.getAccuracy();

        // Check if new accuracy is increasing
        boolean increased =
                location.getAccuracy() > lastLocation.getAccuracy();

        // Accept the new accuracy if the provider is the same and is not
        // increasing too much
        boolean acceptableDecrease =
                lastLocation.getProvider().equals(location.getProvider())
                        && increased
                        && accuracyDelta <= lastLocation.getAccuracy() * (
                                accuracyMarginPercent / 100d);

        return (decreased || acceptableDecrease);
    }

    private boolean isAcceptedByAccuracyOrTime(boolean
                                                       betterAccuracy,
            long timeSpent) {
        return betterAccuracy || timeSpent > maxTimeGapMs;
    }

    public boolean accept(Location location) {
        if (acceptFirstLocation(location)) {
            return true;
        }

        long timeSpent = location.getTime() - lastLocation.getTime();

        boolean betterAccuracy = isBetterAccuracy(location);

        boolean betterDistance = isSpeedPlausible(location, timeSpent);

        if (isAcceptedByAccuracyOrTime(betterAccuracy, timeSpent)
                && betterDistance) {
            lastLocation = location;
            return true;
        }

        return false;
    }
}

/*
 * Keeps the map camera following the user's location during navigation, with zoom and tilt set by
 * the distance to the next instruction. Location updates go through onLocationUpdate, which eases
 * or animates the camera to the new position unless a reset animation started by resetCamera or
 * resetCameraBearing is still running. CameraAnimationCallback clears that flag when the animation
 * ends. onInstructionChanged and updateZoomAndTilt recompute the zoom and tilt that later moves
 * use, and they are synchronized against each other. One position builder and one target LatLng
 * are reused for every regular move.
 */
package com.ixrefen.v2.map.ui.navigation;

import android.location.Location;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.MarkerCategorySource;
import com.ixrefen.v2.map.data.network.model.Instruction;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class CameraFollower implements
    MarkerCategorySource {
    private Instruction currentInstruction;
    private Location currentLocation;

    private double defaultDistance = 100;

    private MapboxMap mapboxMap;

    /**
     * Set while a reset animation runs; onLocationUpdate skips camera moves until
     * CameraAnimationCallback clears it on finish or cancel.
     */
    boolean cameraAnimating = false;
    private volatile double zoomLevel = 16;

    private float displayDensity = 1f;

    /**
     * Makes moveCamera use animateCamera instead of easeCamera; set when an instruction change
     * shifts zoom by more than one level, cleared by resetCameraBearing.
     */
    private boolean zoomChanged = false;

    private volatile double tiltLevel = 50;

    /**
     * Reused for every move, so each call overwrites the fields left by the previous position.
     */
    CameraPosition.Builder positionBuilder = new CameraPosition.Builder();

    LatLng targetLatLng = new LatLng(0.0, 0.0);

    public CameraFollower(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        displayDensity = IxrefenApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    /**
     * Requires currentLocation to be set; returns the straight-line distance in meters.
     */
    private double distanceToInstruction(Instruction instruction) {
        return new LatLng(currentLocation)
                .distanceTo(instruction.getLatLng());
    }

    private CameraPosition buildCameraPosition(Location newCameraLocation) {
        targetLatLng.setLatitude(newCameraLocation.getLatitude());
        targetLatLng.setLongitude(
                newCameraLocation.getLongitude());

        return positionBuilder.zoom(zoomLevel)
                .tilt(tiltLevel)
                .target(targetLatLng)
                .bearing(newCameraLocation.getBearing())
                .build();
    }

    private void moveCamera(Location newCameraLocation) {
        CameraPosition cameraPosition = buildCameraPosition(newCameraLocation);

        if (zoomChanged) {
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    cameraPosition), 1000);
        } else {
            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(
                    cameraPosition), 1000, false);
        }
    }

    public void resetCameraBearing(double bearing, Location
        currentLocation) {
        zoomChanged = false;
        this.currentLocation = currentLocation;

        CameraPosition position = new CameraPosition.Builder()
                .bearing(bearing)
                .target(new LatLng(currentLocation))
                .zoom(zoomLevel)
                .tilt(tiltLevel)
                .build();

        animateCamera(position);
    }

    public void resetCamera(Location currentLocation) {
        currentInstruction = null;
        this.currentLocation = currentLocation;

        // Uses a fixed zoom of 15 and tilt of 0 without storing them, so the next onLocationUpdate
        // goes back to the stored zoomLevel and tiltLevel.
        final CameraPosition position = new CameraPosition.Builder()
                .bearing(currentLocation.getBearing())
                .target(new LatLng(currentLocation))
                .zoom(15)
                .tilt(0)
                .build();
        animateCamera(position);
    }

    public synchronized void updateZoomAndTilt(double
            distance) {
        this.zoomLevel =
                zoomForDistance(distance);
        this.tiltLevel =
                tiltForDistance(distance);
    }

    public synchronized void onInstructionChanged(
            Instruction instruction) {
        this.currentInstruction =
                instruction;

        // Zoom is computed before the fallback location below is fetched, so when no location has
        // been recorded yet it comes out as 16.
        double oldZoomLevel = this.zoomLevel;
        this.zoomLevel =
                computeZoomForInstruction();
        // A jump of more than one zoom level makes the next move use animateCamera instead of
        // easeCamera.
        zoomChanged =
                Math.abs(oldZoomLevel - this.zoomLevel) > 1;

        if (currentLocation == null) {
            currentLocation = LocationHelper.getInstance()
                    .getLastLocation();
        }

        if (this.currentInstruction != null
                && currentLocation != null) {
            this.tiltLevel =
                    tiltForDistance(distanceToInstruction(instruction));
        } else {
            this.tiltLevel = 50;
        }
    }

    private double computeZoomForInstruction() {
        if (currentInstruction != null
                && currentLocation != null) {
            return zoomForDistance(
                    distanceToInstruction(currentInstruction));
        }

        return 16;
    }

    public void onLocationUpdate(Location location) {
        // The location is stored even while animating, so later distance calculations use the
        // newest fix.
        this.currentLocation = location;
        if (cameraAnimating) {
            return;
        }

        moveCamera(location);
    }

    private void animateCamera(CameraPosition
            position) {
        cameraAnimating = true;

        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                position), 1000, new CameraAnimationCallback(this));
    }

    private double tiltForDistance(double distance) {
        double result;
        // Example: 150 m gives tilt 30 and 500 m gives 50; exactly 200 m still gives 30.
        if (distance <= 200) {
            result = 30;
        } else {
            result = 50;
        }

        return result;
    }

    private double zoomForDistance(double distance) {
        double result = 0;
        // Every distance above 200 m yields 16, and 200 m or less yields 17, e.g. 150 m gives 17.
        if (distance > 1000) {
            result = 16;
        } else if (distance > 700) {
            result = 16;
        } else if (distance > 200) {
            result = 16;
        } else {
            result = 17;
        }

        return result;
    }
}

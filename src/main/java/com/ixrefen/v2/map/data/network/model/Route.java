/*
 * A routing alternative read by Gson, with an encoded geometry, distance and duration plus their
 * texts, a description, step instructions and a route type. getPoints decodes the geometry into a
 * LatLng array through PolylineUtil. Alert markers are not parsed here; callers attach them with
 * setAlertMarkers and read them back with getAlertMarkers.
 */
package com.ixrefen.v2.map.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.utils.PolylineUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Route {

    @SerializedName("geometry")
    private String geometry;

    @SerializedName("distance")
    private double distance;
    @SerializedName("distance_text")
    private String distanceText;
    @SerializedName("duration")
    private double duration;

    @SerializedName("duration_text")
    private String durationText;

    @SerializedName("description")
    private String description;

    /**
     * The ordered turn steps, each an Instruction with its own position and turn type.
     */
    @SerializedName("instructions")
    private List<Instruction> instructions;

    @SerializedName("route_type")
    private String routeType;
    /**
     * The cache used by getPoints; it stays null until the first call.
     */
    private LatLng[] points;
    /**
     * Starts as null. Callers attach alert markers through setAlertMarkers, and getAlertMarkers
     * returns null until then.
     */
    private List<MyMarker> myMarkers = null;

    public List<MyMarker> getAlertMarkers() {
        return myMarkers;
    }

    public String getDescription() {
        return description;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public double getDuration() {
        return duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getGeometry() {
        return geometry;
    }

    public List<Instruction> getInstructions() {
        return instructions;
    }

    // Decodes the encoded geometry once and caches the result
    public LatLng[] getPoints() {
        if (points == null) {
            // An empty or null geometry yields an empty array rather than null, so callers can
            // iterate over the result without a null check.
            if (TextUtils.isEmpty(geometry)) {
                points = new LatLng[]{};
            } else {
                // Decoding runs only once. A later setGeometry does not clear points, so getPoints
                // keeps returning the earlier result.
                points = PolylineUtil.decodePolyline(geometry);
            }
        }
        return points;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setAlertMarkers(List<MyMarker> myMarkers) {
        this.myMarkers = myMarkers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Does not reset the cached points; set the geometry before the first getPoints call.
     */
    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public void setInstructions(List<Instruction> instructions) {
        this.instructions = instructions;
    }

    /**
     * Leaves out routeType, the decoded points and the alert markers.
     */
    @Override
    public String toString() {
        return "Routes{" + "geometry='" + geometry + '\'' + ", distance=" + distance + ", distanceText='" + distanceText + '\'' + ", duration=" + duration + ", durationText='" + durationText + '\'' + ", description='" + description + '\'' + ", instructions=" + instructions + '}';
    }

}

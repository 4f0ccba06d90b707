/*
 * Describes a route from a start point to an end point, with optional middle points, and turns it
 * into the JsonObject sent for routing. The constructor fixes every setting; only the middle
 * points can be added later, through setMiddlePoints. getJsonRequest reads the current state each
 * time it is called.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrefen.v2.map.constants.Language;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RoutingRequest {

    private LatLng from;
    private LatLng to;
    private List<LatLng> middlePoints;
    private boolean hasAlternatives = false;
    private boolean hasSteps = true;
    private String languageCode = Language.VietNamese.getLangCode();
    private VehicleType vehicleType;
    private String routeType = "both";

    public RoutingRequest(LatLng from, LatLng to, boolean hasAlternatives, boolean hasSteps, String languageCode, VehicleType vehicleType, String routeType) {
        this.from = from;
        this.to = to;
        this.hasAlternatives = hasAlternatives;
        this.hasSteps = hasSteps;
        this.languageCode = languageCode;
        this.vehicleType = vehicleType;
        this.routeType = routeType;
    }

    /**
     * Each point becomes {"lon":…, "lat":…}, with longitude first.
     */
    private JsonObject convertToJson(LatLng latLng) {
        JsonObject object = new JsonObject();
        object.addProperty("lon", latLng.getLongitude());
        object.addProperty("lat", latLng.getLatitude());
        return object;
    }

    public LatLng getFrom() {
        return from;
    }

    public JsonObject getJsonRequest() {

        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        // The order in "locations" matters: start first, then the middle points in list order,
        // then the end. For example, from A with middles [B, C] and to D gives [A, B, C, D].
        array.add(convertToJson(from));

        if (middlePoints != null)
            for (LatLng point : middlePoints) {
                array.add(convertToJson(point));
            }

        array.add(convertToJson(to));
        object.add("locations", array);
        object.addProperty("has_alternatives", hasAlternatives);
        object.addProperty("has_steps", hasSteps);
        object.addProperty("lang", languageCode);
        object.addProperty("vehicle_type", vehicleType.getType());
        object.addProperty("routing_type", routeType);

        // Always sent as false; no field or constructor argument changes it.
        object.addProperty("has_alert_point", false);
        return object;
    }

    public LatLng getTo() {
        return to;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    /**
     * A null list is ignored and keeps any earlier middle points. Otherwise the list is copied, so
     * later changes to the caller's list don't affect the request.
     */
    public void setMiddlePoints(List<LatLng> middlePoints) {
        if (middlePoints != null) {
            this.middlePoints = new ArrayList<>(middlePoints);
        }
    }
}

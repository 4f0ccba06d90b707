/*
 * One turn-by-turn routing step read by Gson, with distance, road, coordinates, turn type,
 * description and duration. Two values are derived lazily and cached: a LatLng from lat and lon,
 * and the InstructionStep chosen from turnType. changeTurnType clears the cached step so that the
 * next getInstructionStep call reflects the new type.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.ui.navigation.InstructionStep;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Instruction {
    @SerializedName("distance")
    public double distance;
    @SerializedName("road")
    public String road;
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;
    /**
     * Public; getLatLng builds it only while it is null, so a value assigned directly is returned
     * as is.
     */
    public LatLng latLng;
    @SerializedName("turn_type")
    public int turnType;
    @SerializedName("description")
    public String description;
    @SerializedName("duration")
    public double duration;
    public double routeLength;

    private InstructionStep instructionStep;

    /**
     * Clearing the cached step is required; without it getInstructionStep would keep returning the
     * step for the old turn type.
     */
    public void changeTurnType(int value) {
        turnType = value;
        instructionStep = null;
    }

    /**
     * Maps turnType to a step through InstructionStep's companion on first use and caches the
     * result until changeTurnType runs.
     */
    public InstructionStep getInstructionStep() {
        if (instructionStep == null) {
            instructionStep = InstructionStep.Companion.fromTurnType(turnType);
        }
        return instructionStep;
    }

    /**
     * Built from lat and lon on first call; later edits to lat or lon do not update it.
     */
    public LatLng getLatLng() {
        if (latLng == null) latLng = new LatLng(lat, lon);
        return latLng;
    }

    @Override
    public String toString() {
        return "Instructions{" + "distance=" + distance + ", road='" + road + '\'' + ", lon=" + lon + ", lat=" + lat + ", turnType=" + turnType + ", description='" + description + '\'' + '}';
    }
}

/*
 * Bundles a road name, a distance held as a String rather than a number, the current and next
 * InstructionStep, and a LatLng into one object. All five fields are public, so any receiver can
 * change them after construction.
 */
package com.ixrefen.v2.map.event;

import com.ixrefen.v2.map.ui.navigation.InstructionStep;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class InstructionUpdateEvent {
    public String roadName;
    public String distance;
    public InstructionStep step;
    public InstructionStep nextStep;
    public LatLng position;

    public InstructionUpdateEvent(String roadName, String distance, InstructionStep step, InstructionStep nextStep, LatLng position) {
        this.roadName = roadName;
        this.distance = distance;
        this.step = step;
        this.nextStep = nextStep;
        this.position = position;
    }

    /**
     * Prints each field by name under the label EventUpdateInstruction and quotes the two strings;
     * the two steps print through InstructionStep's own toString.
     */
    @Override
    public String toString() {
        return "EventUpdateInstruction{" +
                "roadName='" + roadName + '\'' +
                ", distance='" + distance + '\'' +
                ", step=" + step +
                ", nextStep=" + nextStep +
                ", position=" + position +
                '}';
    }
}

/*
 * Pairs an Android Location with an int event type; the constructor always overwrites the 0
 * default, so both values come from the caller.
 */
package com.ixrefen.v2.map.event;

import android.location.Location;

public class LocationEvent {
    public int eventType = 0;
    public Location location;

    public LocationEvent(int eventType, Location location) {
        this.eventType = eventType;
        this.location = location;
    }
}

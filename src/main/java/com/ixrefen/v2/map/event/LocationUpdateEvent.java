/*
 * Wraps a single Android Location in a public field set at construction.
 */
package com.ixrefen.v2.map.event;

import android.location.Location;

public class LocationUpdateEvent {
    public Location location;

    public LocationUpdateEvent(Location location) {
        this.location = location;
    }
}

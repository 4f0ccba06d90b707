package com.ixrefen.v2.map.utils.location;

import android.location.Location;

/**
 * Posted on the EventBus for each new fix of the device. {@code forced} marks the last known
 * fix handed over when updates (re)start, which moves the map to it; the others are the fixes
 * of the running updates.
 */
public class LocationUpdate {

    public final Location location;
    public final boolean forced;

    public LocationUpdate(Location location, boolean forced) {
        this.location = location;
        this.forced = forced;
    }
}

/*
 * Keeps a single reusable MarkerState that holds a marker, its Location and an int index. It is
 * handed out by the Provider methods, which are synchronized and so lock on the Provider class.
 */
package com.ixrefen.v2.map.event;

import android.location.Location;

import com.ixrefen.v2.map.data.network.model.MyMarker;

public class MarkerState {
    private static MarkerState instance = null;

    public MyMarker marker;
    public Location location;

    public int index = 0;

    private MarkerState() {

    }

    /**
     * Clears marker and location but leaves index alone, so getInstance returns whatever index the
     * last obtain set.
     */
    private void reset() {
        marker = null;
        location = null;
    }

    public static class Provider {
        public static synchronized MarkerState getInstance() {
            if (instance == null) {
                instance = new MarkerState();
            } else {
                instance.reset();
            }
            return instance;
        }

        /**
         * Always resets and then writes all three fields, so a caller still holding an earlier
         * result sees its values change underneath it.
         */
        public static synchronized MarkerState obtain(MyMarker marker, Location location, int index) {
            if (instance == null) {
                instance = new MarkerState();
            } else {
                instance.reset();
            }
            instance.location = location;
            instance.marker = marker;
            instance.index = index;
            return instance;
        }
    }

}

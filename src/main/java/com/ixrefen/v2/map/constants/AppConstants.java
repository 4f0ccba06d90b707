/*
 * Holds static values shared across the program: distance thresholds, two fixed coordinates, a
 * navigation state enum and a date format, plus two mutable counters that any class can change.
 */
package com.ixrefen.v2.map.constants;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.SimpleDateFormat;

public class AppConstants {

    /**
     * The thresholds rise in order, and the last one, Integer.MAX_VALUE, has no upper bound.
     */
    public static final int[] distanceThresholds = new int[]{10000, 20000, 30000, Integer.MAX_VALUE};
    public static int selectedIndex = 1;
    public static int pendingCount = 0;
    public static final LatLng defaultLocation = new LatLng(21.0333, 105.85);
    public static final LatLng secondaryLocation = new LatLng(21.011524, 105.811572);

    public enum NavigationState {
        None, Navigating, Paused
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
}

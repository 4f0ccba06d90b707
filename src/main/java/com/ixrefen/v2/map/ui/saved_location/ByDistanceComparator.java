/*
 * Orders searchable entries by time value, largest first, so a list sorted with it has the newest
 * entries at the front.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.Searchable;

import java.util.Comparator;

class ByDistanceComparator implements Comparator<Searchable> {
    final LoadLocationsTask loader;

    ByDistanceComparator(LoadLocationsTask task) {
        loader = task;
    }

    // newest first
    @Override
    public int compare(Searchable o1, Searchable o2) {
        return Double.compare(o2.getTimeValue(), o1.getTimeValue());
    }
}

/*
 * Converts a list of saved locations into marker options, one per location and in the same order,
 * with each built by the marker manager. The resulting list is the kind AddMarkersConsumer places
 * on the map.
 */
package com.ixrefen.v2.map.ui.marker;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class SavedLocationToMarkersFunction implements Function<List<SavedLocation>, List<MarkerOptions>> {

    final MapMarkerManager mapMarkerManager;

    SavedLocationToMarkersFunction(MapMarkerManager mapMarkerManager) {
        this.mapMarkerManager = mapMarkerManager;
    }

    @Override
    public List<MarkerOptions> apply(List<SavedLocation> savedLocations) throws Exception {
        // Empty input gives an empty list, and a null input fails at the loop.
        List<MarkerOptions> options = new ArrayList<>();
        for (SavedLocation location : savedLocations) {
            options.add(mapMarkerManager.toMarkerOptions(location));
        }
        return options;
    }

}

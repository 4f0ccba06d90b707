package com.ixrefen.v2.map.utils;

import android.util.SparseArray;

import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSorter {

    private static Comparator<GeocodeDetails> descriptionComparator = new GeocodeDescriptionComparator();

    public static void sortByRank(List<TabIxrefen> list) {
        Collections.sort(list, new TabRankComparator());
    }

    // Matching entries come first, each group ordered by distance to the location
    public static void sortByQuery(List<GeocodeDetails> geocodes, LatLng location, String searchString) {
        String normalizedQuery = TextNormalizer.normalize(searchString).toLowerCase();

        boolean isSearchStringDirtyChar = true;

        if (normalizedQuery.equals(searchString)) {
            isSearchStringDirtyChar = false;
        }

        List<GeocodeDetails> list1 = new ArrayList<>();
        List<GeocodeDetails> list2 = new ArrayList<>();

        for (GeocodeDetails geocodeDetails : geocodes) {

            if (isSearchStringDirtyChar) {
                if (geocodeDetails.getDescription().toLowerCase().contains(searchString)) {
                    list1.add(geocodeDetails);
                } else {
                    list2.add(geocodeDetails);
                }
            } else {
                String description = TextNormalizer.normalize(geocodeDetails.getDescription());
                if (description.toLowerCase().contains(normalizedQuery)) {
                    list1.add(geocodeDetails);
                } else {
                    list2.add(geocodeDetails);
                }
            }
        }

        sortByDistance(list1, location);
        sortByDistance(list2, location);

        geocodes.clear();
        geocodes.addAll(list1);
        geocodes.addAll(list2);
    }

    // Groups entries into distance buckets, then sorts each bucket by description length
    private static void sortByDistance(List<GeocodeDetails> list, LatLng location) {
        SparseArray<List<GeocodeDetails>> details = new SparseArray<>();

        geocodes:
        for (GeocodeDetails geocodeDetails : list) {
            double distance = geocodeDetails.getPosition().distanceTo(location);

            for (int i = 0; i < AppConstants.distanceThresholds.length; i++) {

                if (distance < AppConstants.distanceThresholds[i] || i == AppConstants.distanceThresholds.length - 1) {
                    if (details.get(i) == null) {
                        details.put(i, new ArrayList<>());
                    }

                    details.get(i).add(geocodeDetails);
                    continue geocodes;
                }
            }
        }

        list.clear();
        for (int i = 0; i < AppConstants.distanceThresholds.length - 1; i++) {
            if (details.get(i) != null) {
                Collections.sort(details.get(i), descriptionComparator);
                list.addAll(details.get(i));
            }
        }

        if (details.get(AppConstants.distanceThresholds.length - 1) != null) {
            Collections.sort(details.get(AppConstants.distanceThresholds.length - 1), descriptionComparator);
            list.addAll(details.get(AppConstants.distanceThresholds.length - 1));
        }
    }

}

/*
 * Orders geocode results by description length, shortest first. If either description is null, the
 * pair compares as equal and keeps the order a stable sort gives it.
 */
package com.ixrefen.v2.map.utils;

import com.ixrefen.v2.map.data.network.model.GeocodeDetails;

import java.util.Comparator;

final class GeocodeDescriptionComparator implements Comparator<GeocodeDetails> {

    // Shorter descriptions first; entries without a description compare as equal
    @Override
    public int compare(GeocodeDetails left, GeocodeDetails right) {
        if (left.getDescription() != null && right.getDescription() != null) {
            return left.getDescription().length() - right.getDescription().length();
        }

        return 0;
    }
}

/*
 * Runnable that removes the map marker of one user: each marker title holds a MemberRealTime as
 * JSON, which is parsed to compare user ids, and the first match is dropped from both
 * realtimeMarkers and the map.
 */
package com.ixrefen.v2.map.ui.base;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Marker;

import java.util.Iterator;

class MarkerRemover implements Runnable {
    final BaseMapFragment2 owner;
    final long userId;

    MarkerRemover(BaseMapFragment2 owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        for (Iterator iterator = owner.realtimeMarkers.iterator(); iterator.hasNext(); ) {
            Marker marker = (Marker) iterator.next();
            MemberRealTime memberTime = gson.fromJson(marker.getTitle(), MemberRealTime.class);
            if (userId == memberTime.getUserId()) {
                owner.realtimeMarkers.remove(marker);
                owner.mapboxMap.removeMarker(marker);
                // Stopping right after removing from the list being iterated means the iterator is
                // never advanced over the changed list.
                break;
            }
        }
    }
}

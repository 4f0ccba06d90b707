/*
 * Runnable that finds the first realtime marker whose JSON title parses to a member with the given
 * uuid and passes that parsed member to updateMemberMarker with false; if no marker matches,
 * nothing changes.
 */
package com.ixrefen.v2.map.ui.base;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Marker;

import java.util.Iterator;

class MarkerTitleMatcher implements Runnable {
    final BaseMapFragment2 owner;
    final String uuid;

    MarkerTitleMatcher(BaseMapFragment2 owner, String uuid) {
        this.owner = owner;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        for (Iterator iterator = owner.realtimeMarkers.iterator(); iterator.hasNext(); ) {
            Marker marker = (Marker) iterator.next();
            MemberRealTime memberTime = gson.fromJson(marker.getTitle(), MemberRealTime.class);
            // uuid is the receiver of equals here, so it must not be null.
            if (uuid.equals(memberTime.getUuid())) {
                owner.updateMemberMarker(memberTime, false);
                break;
            }
        }
    }
}

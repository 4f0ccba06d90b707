/*
 * Deferred task that applies one real-time member update to MapFragment's markers. It acts only
 * while the app component is set to show only the member group; otherwise the update is dropped.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;

class MemberRealTimeRunnable implements Runnable {
    final MapFragment fragment;
    final MemberRealTime time;

    MemberRealTimeRunnable(MapFragment fragment, MemberRealTime time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public void run() {
        if (fragment.getAppComponent().isShowOnlyMemberGroup()) {
            fragment.updateMemberMarker(time, true);
        }
    }
}

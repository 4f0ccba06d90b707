/*
 * Handles a group-leave notice on the map. When the leaving user is the signed-in user, it
 * disconnects PresenceGroupManager and tells the fragment there is now no group by passing null.
 * When another user leaves, it schedules a delayed refresh keyed by that user's id.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;

class OnLeavedRunnable implements Runnable {
    final MapFragment fragment;
    final OnLeavedResponse response;

    OnLeavedRunnable(MapFragment fragment, OnLeavedResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getUserId() == fragment.getAppComponent().getUserInfo().id) {
            PresenceGroupManager.getInstance().disconnect();
            fragment.onHandleWhenGroupChanged(null);
        } else {
            fragment.refreshAfterDelay(response.getUserId());
        }
    }
}

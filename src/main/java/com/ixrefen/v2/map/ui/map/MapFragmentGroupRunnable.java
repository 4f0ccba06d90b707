/*
 * Disconnects the shared PresenceGroupManager instance, then calls the fragment's group-changed
 * handler with null.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.cache.PresenceGroupManager;

class MapFragmentGroupRunnable implements Runnable {

    final MapFragment fragment;

    MapFragmentGroupRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PresenceGroupManager.getInstance().disconnect();
        fragment.onHandleWhenGroupChanged(null);
    }
}

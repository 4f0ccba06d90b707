/*
 * Runnable that, when run, passes the uuid from a remove-location response to the fragment's
 * showMessage, so the text shown is that uuid as received.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;

class RemoveLocationHandler implements Runnable {
    final OnRemoveLocationResponse response;

    RemoveLocationHandler(FriendsMapFragment fragment, OnRemoveLocationResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        fragment.showMessage(response.getUuid());
    }

    final FriendsMapFragment fragment;
}

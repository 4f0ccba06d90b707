/*
 * Runnable that reacts to a member leaving the group shown by the fragment.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;

class LeftUserHandler implements Runnable {
    final OnLeavedResponse response;

    LeftUserHandler(FriendsMapFragment fragment, OnLeavedResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {

        // If the id that left is the signed-in user's own id, the whole activity finishes.
        // Otherwise only that member is removed from the list, and the fragment is asked to
        // refresh after a delay for that id.
        if (response.getUserId() == fragment.getAppComponent().getUserInfo().id) {
            fragment.getBaseActivity().finish();
        } else {
            fragment.memberAdapter.removeMember(response.getUserId());
            fragment.refreshAfterDelay(response.getUserId());
        }
    }

    final FriendsMapFragment fragment;
}

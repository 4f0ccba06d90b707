/*
 * Runnable that, when run, asks the fragment to update the marker of one member, passing true as
 * the second argument every time.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;

class MemberMarkerUpdater implements Runnable {
    final FriendsMapFragment fragment;
    final MemberRealTime member;

    MemberMarkerUpdater(FriendsMapFragment friendsMapFragment, MemberRealTime member) {
        this.fragment = friendsMapFragment;
        this.member = member;
    }

    @Override
    public void run() {
        fragment.updateMemberMarker(member, true);
    }
}

/*
 * Runnable that adds a member who joined to the fragment's member list, copying the name, avatar
 * and user id from the join response into a new UserInfo.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;

class JoinedUserRunnable implements Runnable {
    final OnJoinedResponse response;

    @Override
    public void run() {
        // The response fields are read when run is called, not when the runnable is built.
        fragment.memberAdapter.addMember(new UserInfo.Builder()
                .fullName(response.getUserName())
                .avatar(response.getUserAvatar())
                .id(response.getUserId()).build());
    }

    JoinedUserRunnable(FriendsMapFragment fragment, OnJoinedResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    final FriendsMapFragment fragment;
}

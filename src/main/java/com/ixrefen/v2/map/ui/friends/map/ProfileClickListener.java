/*
 * Click listener that opens the profile screen for a member shown in a map info window. It builds
 * a UserInfo from the real-time member's id, avatar, name, status and phone, then starts the
 * profile activity.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {
    final MemberRealTime member;

    ProfileClickListener(MemberInfoWindowAdapter adapter, MemberRealTime member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        // The context is taken from the adapter's fragment at click time, not when the listener
        // was created.
        ProfileActivity.start(adapter.fragment.getContext(),
        new UserInfo.Builder()
                .id(member.getUserId())
                .avatar(member.getAvatar())
                .fullName(member.getName())
                .status(member.getStatus())
                .phone(member.getPhone())
                .build());
    }

    final MemberInfoWindowAdapter adapter;
}

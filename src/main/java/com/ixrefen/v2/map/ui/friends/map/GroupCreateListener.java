/*
 * Answers the group setup dialog. Confirming builds a GroupInfo from the entered name and flag and
 * passes it to the fragment's presenter to save; cancelling goes back through the fragment's
 * onBackPressed2.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.GroupInfo;

class GroupCreateListener implements FriendSetupDialog.SetupListener {

    final FriendsMapFragment fragment;

    GroupCreateListener(FriendsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String name, boolean isShared) {
        // The value 4320 is passed to setRemoveAffter unchanged for every new group.
        fragment.presenter.saveGroup(new GroupInfo.Builder()
                .name(name)
                .setRemoveAffter(4320)
                .isPrivate(isShared)
                .build());

    }

    @Override
    public void onCancel() {
        fragment.onBackPressed2();
    }
}

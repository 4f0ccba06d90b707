/*
 * Sends a privacy change each time the group switch flips, using a request that carries only the
 * new flag.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class PrivateSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final FriendSettingGroupFragment fragment;

    PrivateSwitchListener(FriendSettingGroupFragment fragment) {this.fragment = fragment;}

    @Override
    public void onCheckedChanged(IosSwitchButton buttonView, boolean isChecked) {
        // The local group is updated before the server replies. showGroupInfo has no branch for 3,
        // so the reply changes nothing further.
        this.fragment.updateType = 3;
        this.fragment.groupInfo.setIsPrivate(isChecked);
        ((FriendSettingGroupPresenter) this.fragment.presenter).updateGroup(fragment.groupInfo.getId(), new RequestUpdateGroup.Builder().isPrivate(isChecked).build());
    }
}

/*
 * Turns a name typed in UpdateNameDialog into a group update that carries only the new name, sent
 * through the owning fragment's presenter.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.namedialog.UpdateNameDialog;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;

class GroupNameListener implements UpdateNameDialog.NameListener {

    final GroupSettingCallback owner;

    GroupNameListener(GroupSettingCallback owner) {this.owner = owner;}

    @Override
    public void onNameEntered(String name) {
        // Set before the request so that showGroupInfo copies the name from the reply.
        owner.fragment.updateType = 2;
        ((FriendSettingGroupPresenter) owner.fragment.presenter).updateGroup(owner.fragment.groupInfo.getId(), new RequestUpdateGroup.Builder().name(name).build());
    }
}

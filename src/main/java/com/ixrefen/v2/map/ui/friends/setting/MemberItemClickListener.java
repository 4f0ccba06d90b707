/*
 * Reacts to taps and kick requests on the member list. A normal member opens their profile, while
 * a special entry starts sharing the group code. A kick asks the presenter to remove that user,
 * keeping the position for the later list update.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;

class MemberItemClickListener
    implements FriendSettingMemberAdapter.MemberActionListener {

  final FriendSettingGroupFragment fragment;

  MemberItemClickListener(FriendSettingGroupFragment
      f) {this.fragment = f;}

  @Override
  public void onMemberClick(int position) {
    UserInfo userInfo =
        fragment.memberAdapter.getMember(position).getUserInfo();
    // A member id of -1 shares the group code instead of opening a profile
    if (userInfo.id != -1) {
      ProfileActivity.start(fragment.getContext(), userInfo);
    } else {
      // Private groups fetch a share code from the server first, while public groups share their
      // stored name and code directly.
      if (fragment.groupInfo.isIsPrivate()) {
        ((FriendSettingGroupPresenter) fragment.presenter)
            .loadShareCode(fragment.groupInfo.getId());
      } else {
        fragment.requestShareCode(fragment.groupInfo.getName(),
            fragment.groupInfo.getCode());
      }
    }
  }

  @Override
  public void onMemberKick(int position) {
    ((FriendSettingGroupPresenter) fragment.presenter)
        .removeMember(fragment.groupInfo.getId(),
            fragment.memberAdapter.getMember(position)
                .getUserInfo()
                .id,
            position);
  }
}

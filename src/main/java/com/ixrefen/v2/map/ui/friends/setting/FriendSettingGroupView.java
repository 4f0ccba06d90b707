/*
 * Callbacks that the presenter's observers use to report group-setting results to the screen.
 * onGroupUpdateFailed is given the RequestUpdateGroup that was sent, and onMemberRemoved is given
 * the adapter position captured when removal began.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface FriendSettingGroupView extends BaseView {
  void onMemberRemoved(int position);

  void showMembers(List<UserInGroupResponse> list);

  void showGroupInfo(GroupInfo group);

  void onGroupUpdateFailed(RequestUpdateGroup group);

  void onGroupQuit();

  void onGroupDeleted();

  void showShareCode(AdminGetCodeForShare response);
}

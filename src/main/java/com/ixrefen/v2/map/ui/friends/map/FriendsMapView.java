/*
 * Callbacks the presenter's observers use to update the map screen. They cover group details, the
 * member spinner, member pages with a success flag (the list is null on failure), a share code,
 * and single members fetched after a join.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface FriendsMapView extends BaseView {

    void showGroup(GroupInfo groupInfo);

    void showMemberProgress();

    void hideMemberProgress();

    void showMembers(List<UserInGroupResponse> userInGroupResponses, boolean isSuccess);

    void showShareCode(AdminGetCodeForShare codeForShare);

    void addMember(UserInfo userInfo);
}

/*
 * Callbacks the join presenter's observers use to send the page a list of groups, a single group
 * to open, or an expired-code error.
 */
package com.ixrefen.v2.map.ui.friends.join;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface FriendJoinView extends BaseView {

    void showGroups(List<GroupInfo> groupInfos);

    void showGroup(GroupInfo groupInfo);

    void showExpiredCodeError();
}

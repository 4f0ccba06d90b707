/*
 * View contract that the group search presenter drives: showing the newest or nearby group lists
 * and opening a chosen group's map.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface FriendSearchGroupView extends BaseView {
    void showNewestGroups(List<GroupInfo> groupInfos);
    void showNearbyGroups(List<GroupInfo> groupInfos);
    void openGroupMap(GroupInfo groupInfo);
}

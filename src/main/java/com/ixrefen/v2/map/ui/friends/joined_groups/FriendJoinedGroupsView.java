/*
 * Contract the presenter uses to push the fetched group list to the screen, alongside the loading
 * calls it also makes.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import com.ixrefen.v2.map.data.network.model.GroupList;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface FriendJoinedGroupsView extends BaseView {
  void showGroups(List<GroupList> list);
}

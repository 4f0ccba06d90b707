/*
 * Turns a row tap into a GroupEvent that carries that row's group info, posted on the default
 * EventBus for FriendJoinedGroupsFragment to handle.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.event.GroupEvent;

import org.greenrobot.eventbus.EventBus;

class GroupClickListener implements BaseViewHolder.OnItemClickListener{
  final FriendJoinedGroupsAdater adapter;

  GroupClickListener(FriendJoinedGroupsAdater adapter) {
    this.adapter = adapter;
  }


  @Override
  public void onItemClick(int position) {
    // Reads the adapter's list at tap time, so the event uses whatever list setGroups last
    // installed.
    EventBus.getDefault().post(new GroupEvent(adapter.groupList.get(position).getGroupInfo()));
  }
}

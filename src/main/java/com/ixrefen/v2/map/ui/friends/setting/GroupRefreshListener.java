/*
 * Endless-scroll listener that asks the fragment to refresh members with true on each onLoadMore
 * call; the page argument is not used.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;

class GroupRefreshListener extends EndlessScrollBase {

  final FriendSettingGroupFragment fragment;

  GroupRefreshListener(FriendSettingGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore(int page) { fragment.refreshMemberCount(true); }
}

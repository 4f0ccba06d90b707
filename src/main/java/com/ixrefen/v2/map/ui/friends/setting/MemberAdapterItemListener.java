/*
 * Passes a clicked item position to the adapter's listener as a member click; a null listener
 * makes the click a no-op.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class MemberAdapterItemListener implements BaseViewHolder.OnItemClickListener {
  final FriendSettingMemberAdapter adapter;

  MemberAdapterItemListener(FriendSettingMemberAdapter a) { this.adapter = a; }
  @Override
  public void onItemClick(int p0) {
    if (adapter.listener != null) {
      adapter.listener.onMemberClick(p0);
    }
  }
}

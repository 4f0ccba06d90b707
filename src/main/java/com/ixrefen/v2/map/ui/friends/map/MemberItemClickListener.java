/*
 * Forwards a tap on a member row to the adapter's listener, along with the member at the holder's
 * adapter position. The position is read at click time rather than when the row was bound.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

class MemberItemClickListener implements View.OnClickListener {
    final FriendMapMemberAdapter.ViewHolder holder;
    final FriendMapMemberAdapter adapter;

    MemberItemClickListener(FriendMapMemberAdapter.ViewHolder holder, FriendMapMemberAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMemberSelected(adapter.members.get(holder.getAdapterPosition()));
    }
}

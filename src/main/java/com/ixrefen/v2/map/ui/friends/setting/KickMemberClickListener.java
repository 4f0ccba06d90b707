/*
 * Reports a kick tap on a member row to the adapter's listener, when one is set.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;

class KickMemberClickListener implements View.OnClickListener {

    final FriendSettingMemberAdapter.ViewHolder viewHolder;

    KickMemberClickListener(FriendSettingMemberAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (viewHolder.adapter.listener != null) {
            // The position is read at tap time, so it reflects any removals made since the row was
            // bound.
            viewHolder.adapter.listener.onMemberKick(viewHolder.getAdapterPosition());
        }
    }
}

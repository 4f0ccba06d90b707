/*
 * Forwards a long press on a member's text message to onMessageLongClick with the bound entity and
 * the tvMessage view.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class MemberMessageLongClickListener implements View.OnLongClickListener {
    final ChatMemberViewHolder holder;
    final OnMessageResponse response;

    MemberMessageLongClickListener(ChatMemberViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.listener2.onMessageLongClick(response, holder.tvMessage);
        // Returning true marks the long press as consumed, so it is not also handled as a normal
        // click.
        return true;
    }
}

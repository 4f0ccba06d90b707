/*
 * Forwards a long press on the owner row's text message to onMessageLongClick with the bound
 * entity and tvMessage. It returns true so the press is consumed and no click follows.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class OwnerMessageLongClickListener implements View.OnLongClickListener {
    final ChatOwnerViewHolder holder;
    final OnMessageResponse response;

    OwnerMessageLongClickListener(ChatOwnerViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.listener2.onMessageLongClick(response, holder.tvMessage);
        return true;
    }
}

/*
 * Forwards a tap on the owner row's text message to onMessageClick, passing the entity captured at
 * bind time and the holder's tvMessage view.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class OwnerMessageClickListener implements View.OnClickListener {
    final ChatOwnerViewHolder holder;
    final OnMessageResponse response;

    OwnerMessageClickListener(ChatOwnerViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        holder.listener2.onMessageClick(response, holder.tvMessage);
    }
}

/*
 * Forwards a long press on the owner row's photo to onPhotoLongClick with the bound entity. It
 * returns true to mark the long press as consumed.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class OwnerPhotoLongClickListener implements View.OnLongClickListener {
    final ChatOwnerViewHolder holder;
    final OnMessageResponse response;

    OwnerPhotoLongClickListener(ChatOwnerViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.listener2.onPhotoLongClick(response);
        return true;
    }
}

/*
 * Forwards a long press on a member's photo to onPhotoLongClick with the bound entity. It returns
 * true so the press counts as consumed.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class MemberPhotoLongClickListener implements View.OnLongClickListener {
    final ChatMemberViewHolder holder;
    final OnMessageResponse response;

    MemberPhotoLongClickListener(ChatMemberViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.listener2.onPhotoLongClick(response);
        return true;
    }
}

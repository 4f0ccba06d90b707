/*
 * Forwards a tap on a member's photo to onPhotoClick with the entity captured when bind created
 * this listener. Unlike the text handler, it passes no view.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class MemberPhotoClickListener implements View.OnClickListener {
    final ChatMemberViewHolder holder;
    final OnMessageResponse response;

    MemberPhotoClickListener(ChatMemberViewHolder holder, OnMessageResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        holder.listener2.onPhotoClick(response);
    }
}

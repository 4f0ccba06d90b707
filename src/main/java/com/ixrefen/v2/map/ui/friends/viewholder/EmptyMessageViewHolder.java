/*
 * A placeholder row whose bind ignores the entity. The view keeps what its inflated layout shows,
 * and the holder sets no listeners of its own.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

public class EmptyMessageViewHolder extends MessageViewHolder {
    public EmptyMessageViewHolder(View itemView, OnItemClickListener itemClickListener, MessageActionListener listener2) {
        super(itemView, itemClickListener, listener2);
    }

    @Override
    public void bind(OnMessageResponse entity) {
    }
}

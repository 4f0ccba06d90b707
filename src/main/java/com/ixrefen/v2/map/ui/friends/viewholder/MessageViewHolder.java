/*
 * Base for the chat row holders. It stores the MessageActionListener that this package's click
 * listener classes reach through holder.listener2, and it supplies an empty bind that subclasses
 * override. The nested interface lists the five actions a row can report.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

public abstract class MessageViewHolder extends BaseViewHolder<OnMessageResponse> {
    /**
     * It is protected, so classes in this package, such as the click listeners, can read it
     * directly from a holder.
     */
    protected MessageActionListener listener2;

    public MessageViewHolder(View itemView, OnItemClickListener itemClickListener, MessageActionListener listener2) {
        super(itemView, itemClickListener);
        this.listener2 = listener2;
    }


    @Override
    public void bind(OnMessageResponse entity) {

    }

    public interface MessageActionListener {
        void onPhotoClick(OnMessageResponse entity);

        void onMessageClick(OnMessageResponse entity, CustomFontTextView tvMessage);

        void onMessageLongClick(OnMessageResponse entity, CustomFontTextView tvMessage);

        void onPhotoLongClick(OnMessageResponse entity);

        void onAvatarClick(OnMessageResponse entity);
    }
}

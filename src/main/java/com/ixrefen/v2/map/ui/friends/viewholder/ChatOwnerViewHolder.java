/*
 * Shows an owner-side chat message. bind wires click and long-click listeners to the text and
 * photo views, toggles the status icon by the entity's pending flag, and then shows a remote
 * image, a local URI image or text. There is no avatar view and no avatar listener, so this holder
 * never raises onAvatarClick.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.options.ChatImageOptions;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

public class ChatOwnerViewHolder extends MessageViewHolder {
    AppCompatImageView ivMessageStatus;
    CustomFontTextView tvMessage;
    AppCompatImageView ivPhoto;

    public ChatOwnerViewHolder(View itemView, OnItemClickListener itemClickListener, MessageActionListener listener2) {
        super(itemView, itemClickListener, listener2);
    }

    @Override
    public void bind(OnMessageResponse entity) {
        tvMessage.setOnClickListener(new OwnerMessageClickListener(this, entity));
        tvMessage.setOnLongClickListener(new OwnerMessageLongClickListener(this, entity));
        ivPhoto.setOnClickListener(new OwnerPhotoClickListener(this, entity));
        ivPhoto.setOnLongClickListener(new OwnerPhotoLongClickListener(this, entity));

        // The status icon is hidden while the message is pending and shown once it is not.
        if (entity.isPending()) {
            ViewUtils.hideView(ivMessageStatus);
        } else {
            ViewUtils.setVisible(ivMessageStatus, true);
        }

        // The branch order sets precedence: a non-empty image URL is used before a local URI, and
        // text shows only when neither exists.
        if (!TextUtils.isEmpty(entity.getImage())) {
            // ảnh
            ViewUtils.hideView(tvMessage);
            ViewUtils.setVisible(ivPhoto, true);

            ImageUtils.loadUrlWithTransform(ivPhoto, entity.getImage(),
                    ChatImageOptions.create(context, entity.getViewType()));
        } else if (entity.getUri() != null) {
            // ảnh
            ViewUtils.hideView(tvMessage);
            ViewUtils.setVisible(ivPhoto, true);

            ImageUtils.loadUriWithTransform(ivPhoto, entity.getUri(),
                    ChatImageOptions.create(context, entity.getViewType()));
        } else {
            // text
            ViewUtils.hideView(ivPhoto);
            ViewUtils.setVisible(tvMessage, true);

            TextViewUtils.setTextOrEmpty(entity.getContent(), tvMessage);
        }

    }

}

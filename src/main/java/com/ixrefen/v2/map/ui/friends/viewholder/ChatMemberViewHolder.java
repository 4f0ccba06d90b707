/*
 * Shows a chat message from another member. bind attaches click and long-click listeners that hand
 * the entity to the holder's MessageActionListener, then shows either the photo or the text, then
 * fills the name and avatar according to the view type. The view fields are assigned by
 * ChatMemberViewHolder_ViewBinding and stay null until it runs.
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
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

public class ChatMemberViewHolder extends MessageViewHolder {
    CircleImageView ivAvatar;
    /**
     * May be null, because the binding looks it up as optional.
     */
    CustomFontTextView tvMemberName;
    CustomFontTextView tvMessage;
    AppCompatImageView ivPhoto;

    public ChatMemberViewHolder(View itemView, OnItemClickListener itemClickListener, MessageActionListener listener2) {
        super(itemView, itemClickListener, listener2);
    }

    @Override
    public void bind(OnMessageResponse entity) {
        // Fresh listeners are made on every bind so each one captures the entity shown now, and a
        // reused holder reports taps for its latest message.
        tvMessage.setOnClickListener(new MemberMessageClickListener(this, entity));
        tvMessage.setOnLongClickListener(new MemberMessageLongClickListener(this, entity));
        ivPhoto.setOnClickListener(new MemberPhotoClickListener(this, entity));
        ivPhoto.setOnLongClickListener(new MemberPhotoLongClickListener(this, entity));
        ivAvatar.setOnClickListener(new MemberAvatarClickListener(this, entity));

        // A non-empty image URL takes precedence over text content, so when both are set only the
        // photo is shown.
        if (!TextUtils.isEmpty(entity.getImage())) {
            // ảnh
            ViewUtils.hideView(tvMessage);
            ViewUtils.setVisible(ivPhoto, true);

            ImageUtils.loadUrlWithTransform(ivPhoto,
                    entity.getImage(),
                    ChatImageOptions.create(context, entity.getViewType()));

        } else {
            ViewUtils.hideView(ivPhoto);
            ViewUtils.setVisible(tvMessage, true);

            // text
            TextViewUtils.setTextOrEmpty(entity.getContent(), tvMessage);
        }


        // Type 3 sets only the name, type 7 only the avatar, and type 1 sets both. Any other type
        // touches neither, so they keep whatever a previous bind of this holder put there.
        switch (entity.getViewType()) {
            case 3:
                TextViewUtils.setTextOrEmpty(entity.getUserName(), tvMemberName);
                break;
            case 1:
                // Fetch username and user avatar uri
                TextViewUtils.setTextOrEmpty(entity.getUserName(), tvMemberName);
                ImageUtils.loadAvatar(ivAvatar, entity.getUserAvatar());
                break;
            case 7:
                // Fetch user avatar uri
                ImageUtils.loadAvatar(ivAvatar, entity.getUserAvatar());
                break;
        }
    }

}

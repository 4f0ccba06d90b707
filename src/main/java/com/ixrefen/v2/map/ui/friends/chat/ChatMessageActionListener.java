/*
 * Answers taps on chat message rows. A photo tap opens the viewer on that single image, and a
 * plain tap closes the action sheet. A long press stores the message in the fragment's
 * selectedMessage and opens the sheet, showing the copy action for text or the save action for a
 * photo. An avatar tap opens the sender's profile.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.text.TextUtils;

import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.ui.friends.viewholder.MessageViewHolder;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class ChatMessageActionListener implements MessageViewHolder.MessageActionListener {

    final FriendChatFragment fragment;

    ChatMessageActionListener(FriendChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoClick(OnMessageResponse entity) {
        // TextUtils.isEmpty also covers null, so a message without an image does nothing.
        if (TextUtils.isEmpty(entity.getImage())) {
            return;
        }
        Photo photo = new Photo();
        photo.url = entity.getImage();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        // The viewer gets a one-item list and starts at index 0.
        fragment.openPhotos(photos, 0);
    }

    @Override
    public void onMessageClick(OnMessageResponse entity, CustomFontTextView tvMessage) {
        // A plain tap only closes any sheet that is open.
        fragment.hideMessageSheet();
    }

    @Override
    public void onMessageLongClick(OnMessageResponse entity, CustomFontTextView tvMessage) {
        // the sheet offers copying a text message
        fragment.hideMessageSheet();
        fragment.selectedMessage = entity;
        // The WeakReference keeps the stored selection from holding the row's text view in memory.
        fragment.selectedTextView = new WeakReference<>(tvMessage);
        // This marks the pressed message as selected while the sheet is shown.
        tvMessage.setSelected(true);
        ViewUtils.show(fragment.layoutCopyMessage);
        ViewUtils.hide(fragment.layoutSavePhoto);
        ViewUtils.show(fragment.bottomSheetMessage);
    }

    @Override
    public void onPhotoLongClick(OnMessageResponse entity) {
        // the sheet offers saving a photo message
        fragment.hideMessageSheet();
        // selectedTextView is not touched here, so it keeps whatever an earlier long press stored.
        fragment.selectedMessage = entity;
        ViewUtils.hide(fragment.layoutCopyMessage);
        ViewUtils.show(fragment.layoutSavePhoto);
        ViewUtils.show(fragment.bottomSheetMessage);
    }

    @Override
    public void onAvatarClick(OnMessageResponse entity) {
        // The profile is built only from what the message carries: the sender id, name and avatar.
        ProfileActivity.start(fragment.getContext(), new UserInfo.Builder()
                .id(entity.getSendFrom())
                .fullName(entity.getUserName())
                .avatar(entity.getUserAvatar())
                .build());
    }
}

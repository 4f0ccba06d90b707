/*
 * Receives the bitmap decoded from a picked photo and hands it to the fragment's presenter,
 * together with the timestamp of the pending bubble shown for that photo.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class ChatPhotoBitmapCallback implements ImageUtils.BitmapCallback {

    final FriendChatFragment fragment;
    final long pendingTimestamp;

    ChatPhotoBitmapCallback(FriendChatFragment fragment, long pendingTimestamp) {
        this.fragment = fragment;
        this.pendingTimestamp = pendingTimestamp;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // If the presenter is null by the time decoding finishes, the bitmap is dropped.
        if (fragment.presenter == null) {
            return;
        }
        fragment.presenter.sendPhoto(fragment.groupInfo, bitmap, pendingTimestamp);
    }
}

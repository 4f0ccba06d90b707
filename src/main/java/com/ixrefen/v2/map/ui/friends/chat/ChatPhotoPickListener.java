/*
 * Turns a picked photo Uri into a pending chat bubble and starts decoding it; the single timestamp
 * taken here is the key that later ties the sent message back to that bubble.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.utils.image.ImageUtils;

import java.util.Calendar;

class ChatPhotoPickListener implements OnMediaUriPickedListener {

    final FriendChatFragment fragment;

    ChatPhotoPickListener(FriendChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPicked(Uri uri, int pickMode) {
        // Without a context the bitmap cannot be loaded, and without groupInfo there is no group
        // to send to.
        if (fragment.getContext() == null || fragment.groupInfo == null) {
            return;
        }
        // the photo shows at once as a pending bubble; the upload then sends it as a message
        long timestamp = Calendar.getInstance().getTimeInMillis();
        // The bitmap still loads when the list is missing, so the photo is sent even if no bubble
        // is shown.
        if (fragment.messageAdapter != null && fragment.recyclerMessages != null) {
            fragment.addPendingMessage(null, uri, timestamp);
        }
        ImageUtils.loadBitmapFromUri(fragment.getContext(), uri, new ChatPhotoBitmapCallback(fragment, timestamp));
    }
}

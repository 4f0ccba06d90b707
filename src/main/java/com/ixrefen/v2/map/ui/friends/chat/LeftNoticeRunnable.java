/*
 * Inserts a row saying a member left, built from the leave event's user id, name and avatar. Its
 * view type 10 passes straight through ChatMessageAdapter.getItemViewType to the join-and-leave
 * layout.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class LeftNoticeRunnable implements Runnable {

    final FriendChatFragment fragment;
    final OnLeavedResponse left;

    LeftNoticeRunnable(FriendChatFragment fragment, OnLeavedResponse left) {
        this.fragment = fragment;
        this.left = left;
    }

    @Override
    public void run() {
        // The fragment's views may already be released when this runs; the notice is then dropped.
        if (fragment.messageAdapter == null || fragment.recyclerMessages == null) {
            return;
        }
        // 10: "a member left the group chat" notice
        fragment.messageAdapter.addMessage(new OnMessageResponse.Builder()
                .sendFrom(left.getUserId())
                .userName(left.getUserName())
                .userAvatar(left.getUserAvatar())
                .viewType(10)
                .build());
        // New rows go in at index 0, so scrolling there keeps the notice in view.
        fragment.recyclerMessages.scrollToPosition(0);
    }
}

/*
 * Inserts a row saying a member joined, built from the join event's user id, name and avatar. Its
 * view type 9 passes straight through ChatMessageAdapter.getItemViewType to the join-and-leave
 * layout.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class JoinedNoticeRunnable implements Runnable {

    final FriendChatFragment fragment;
    final OnJoinedResponse join;

    JoinedNoticeRunnable(FriendChatFragment fragment, OnJoinedResponse join) {
        this.fragment = fragment;
        this.join = join;
    }

    @Override
    public void run() {
        // The fragment's views may already be released when this runs; the notice is then dropped.
        if (fragment.messageAdapter == null || fragment.recyclerMessages == null) {
            return;
        }
        // 9: "a member joined the group chat" notice
        fragment.messageAdapter.addMessage(new OnMessageResponse.Builder()
                .sendFrom(join.getUserId())
                .userName(join.getUserName())
                .userAvatar(join.getUserAvatar())
                .viewType(9)
                .build());
        // New rows go in at index 0, so scrolling there keeps the notice in view.
        fragment.recyclerMessages.scrollToPosition(0);
    }
}

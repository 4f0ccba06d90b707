/*
 * Adds one received message to the chat list and scrolls the list to position 0. It does nothing
 * if the fragment's adapter or list is already gone when it runs.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

class AddMessageRunnable implements Runnable {

    final FriendChatFragment fragment;
    final OnMessageResponse message;

    AddMessageRunnable(FriendChatFragment fragment, OnMessageResponse message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // Both are null before the fragment's views exist or after they are released; the message
        // is then skipped.
        if (fragment.messageAdapter == null || fragment.recyclerMessages == null) {
            return;
        }
        // a member's single bubble: name and avatar shown
        message.setViewType(1);
        fragment.messageAdapter.addMessage(message);
        // This runs only after the message is added, so the scroll takes in the new row.
        fragment.recyclerMessages.scrollToPosition(0);
    }
}

/*
 * Bridges the endless-scroll base to the chat screen: when more rows are wanted, it asks the
 * fragment to load another message page with true, ignoring the page number the base supplies.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;

class ChatScrollListener extends EndlessScrollBase {

    final FriendChatFragment fragment;

    ChatScrollListener(FriendChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadMessagePage(true);
    }
}

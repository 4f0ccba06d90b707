/*
 * Passes a debounced click on its view to FriendChatFragment.onClick with that view; a second tap
 * right after a handled one is ignored.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener5 extends DebouncingOnClickListener {

    final FriendChatFragment_ViewBinding binding;
    final FriendChatFragment fragment;

    ChatClickListener5(FriendChatFragment_ViewBinding binding, FriendChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

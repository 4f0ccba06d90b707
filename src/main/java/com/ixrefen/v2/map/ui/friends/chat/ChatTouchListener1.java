/*
 * Touch listener that forwards each event to the fragment's onTouch and returns its result, so the
 * fragment decides whether the event is consumed; the binding reference is only stored.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener1 implements View.OnTouchListener {

    final FriendChatFragment_ViewBinding binding;
    final FriendChatFragment fragment;

    ChatTouchListener1(FriendChatFragment_ViewBinding binding, FriendChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.onTouch(view, motionEvent);
    }
}

/*
 * Passes each text change of the chat input to fragment.onTextChanged with the same four
 * arguments. The before and after hooks are left empty, so the fragment gets only this event.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.text.Editable;
import android.text.TextWatcher;

class ChatInputWatcher implements TextWatcher {

    final FriendChatFragment_ViewBinding binding;
    final FriendChatFragment fragment;

    ChatInputWatcher(FriendChatFragment_ViewBinding binding, FriendChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Per TextWatcher, s is the whole new text, and count characters from start have replaced
        // before old ones.
        fragment.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

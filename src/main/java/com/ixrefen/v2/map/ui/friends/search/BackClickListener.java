/*
 * Debounced click handler for the search screen's back view. Each click that passes the debounce
 * goes to the fragment's onClick along with the clicked view.
 */
package com.ixrefen.v2.map.ui.friends.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final FriendSearchGroupFragment fragment;

    BackClickListener(FriendSearchGroupFragment_ViewBinding viewBinding, FriendSearchGroupFragment f) {
        this.binding = viewBinding;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

    final FriendSearchGroupFragment_ViewBinding binding;
}

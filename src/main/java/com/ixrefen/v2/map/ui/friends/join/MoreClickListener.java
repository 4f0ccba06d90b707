/*
 * Forwards debounced taps on the more view to FriendJoinBottomFragment.onClick. That posts a
 * ClearRouteEvent, and FriendJoinFragment then opens group search.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {

    final FriendJoinBottomFragment_ViewBinding binding;
    final FriendJoinBottomFragment fragment;

    MoreClickListener(FriendJoinBottomFragment_ViewBinding binding, FriendJoinBottomFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

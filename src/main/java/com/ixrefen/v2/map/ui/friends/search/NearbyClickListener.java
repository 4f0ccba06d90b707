/*
 * Debounced click handler for the nearby tab. A click that passes the debounce goes to the
 * fragment's onClick, which receives the tab's view.
 */
package com.ixrefen.v2.map.ui.friends.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearbyClickListener extends DebouncingOnClickListener {
    final FriendSearchGroupFragment fragment;

    NearbyClickListener(FriendSearchGroupFragment_ViewBinding viewBinding, FriendSearchGroupFragment f) {
        this.binding = viewBinding;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

    final FriendSearchGroupFragment_ViewBinding binding;
}

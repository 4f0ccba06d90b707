/*
 * Forwards debounced taps on the top page's create-new-group view to
 * FriendJoinTopFragment.onClick, which posts a GroupEvent with a null group.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopCreateGroupClickListener extends DebouncingOnClickListener {

    final FriendJoinTopFragment_ViewBinding binding;
    final FriendJoinTopFragment fragment;

    TopCreateGroupClickListener(FriendJoinTopFragment_ViewBinding binding, FriendJoinTopFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

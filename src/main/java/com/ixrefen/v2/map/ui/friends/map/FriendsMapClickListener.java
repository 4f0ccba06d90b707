/*
 * Debounced click handler: DebouncingOnClickListener drops repeat clicks that come too close
 * together, and each click that passes reaches doClick, which hands the clicked view to the
 * fragment's onClick.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsMapClickListener extends DebouncingOnClickListener {
    final FriendsMapFragment fragment;

    FriendsMapClickListener(FriendsMapFragment_ViewBinding viewBinding, FriendsMapFragment f) {
        this.binding = viewBinding;
        this.fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

    final FriendsMapFragment_ViewBinding binding;
}

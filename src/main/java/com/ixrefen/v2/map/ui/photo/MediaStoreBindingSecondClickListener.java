/*
 * Debounced click listener for a second bound view, routing its click to the same
 * MediaStoreFragment.onClick; DebouncingOnClickListener drops rapid repeat clicks before doClick
 * is reached.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaStoreBindingSecondClickListener extends DebouncingOnClickListener {
    private final MediaStoreFragment_ViewBinding binding;
    private final MediaStoreFragment fragment;

    MediaStoreBindingSecondClickListener(MediaStoreFragment_ViewBinding binding, MediaStoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}

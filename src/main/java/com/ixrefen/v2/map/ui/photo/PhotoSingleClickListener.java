package com.ixrefen.v2.map.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoSingleClickListener extends DebouncingOnClickListener {
    private final PhotoSingleFragment_ViewBinding binding;
    private final PhotoSingleFragment fragment;

    PhotoSingleClickListener(PhotoSingleFragment_ViewBinding binding, PhotoSingleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onClick(v);
        throw null;
    }
}

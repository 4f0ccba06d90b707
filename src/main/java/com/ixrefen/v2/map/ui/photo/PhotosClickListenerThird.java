/*
 * Debounced click listener that forwards a further bound view's click to PhotosFragment.onClick
 * for dispatch.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

        class PhotosClickListenerThird extends DebouncingOnClickListener {
            final PhotosFragment_ViewBinding binding;
            final PhotosFragment fragment;

            PhotosClickListenerThird(PhotosFragment_ViewBinding binding, PhotosFragment fragment) {
                this.binding = binding;
                this.fragment = fragment;
            }

            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        }

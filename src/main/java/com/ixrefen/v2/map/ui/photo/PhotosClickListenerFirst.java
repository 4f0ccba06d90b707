/*
 * Debounced click listener that sends its view's click to PhotosFragment.onClick, where the view
 * decides the action.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

        class PhotosClickListenerFirst extends DebouncingOnClickListener {
            final PhotosFragment_ViewBinding binding;
            final PhotosFragment fragment;

            PhotosClickListenerFirst(PhotosFragment_ViewBinding binding, PhotosFragment fragment) {
                this.binding = binding;
                this.fragment = fragment;
            }

            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        }

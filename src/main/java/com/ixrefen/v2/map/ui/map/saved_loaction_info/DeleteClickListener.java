/*
 * Debounced click handler for the delete view wired by SavedLocationInfoFragment_ViewBinding; it
 * forwards the click to the fragment's shared onClick, which tells views apart by the View
 * argument.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {

    final SavedLocationInfoFragment_ViewBinding binding;
    final SavedLocationInfoFragment fragment;

    DeleteClickListener(SavedLocationInfoFragment_ViewBinding finder, SavedLocationInfoFragment
            target) {
        binding = finder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

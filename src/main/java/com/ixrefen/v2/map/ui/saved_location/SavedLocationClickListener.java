/*
 * Click handler for the saved-location screen that sends each click to
 * SavedLocationFragment.onClick, which decides by view id what to do. The butterknife base class
 * drops repeat clicks that come in quick succession before doClick runs.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SavedLocationClickListener extends DebouncingOnClickListener {

    final SavedLocationFragment_ViewBinding binding;
    final SavedLocationFragment fragment;

    SavedLocationClickListener(SavedLocationFragment_ViewBinding viewBinding,
                               SavedLocationFragment savedLocationFragment) {
        binding = viewBinding;
        fragment = savedLocationFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

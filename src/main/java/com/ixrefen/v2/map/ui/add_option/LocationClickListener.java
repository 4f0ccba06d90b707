/*
 * Debounced ButterKnife listener created by AddOptionLocationFragment's binding; after the
 * debounce, each click is passed with its view to the fragment's shared onClick handler.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
    final AddOptionLocationFragment_ViewBinding binding;
    final AddOptionLocationFragment fragment;

    LocationClickListener(AddOptionLocationFragment_ViewBinding binding, AddOptionLocationFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

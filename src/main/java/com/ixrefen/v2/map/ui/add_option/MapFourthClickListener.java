/*
 * One of several debounced listeners that AddOptionMapFragment's binding attaches to its views; it
 * forwards each accepted click and its view to the fragment's onClick.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapFourthClickListener extends DebouncingOnClickListener {
    final AddOptionMapFragment_ViewBinding binding;
    final AddOptionMapFragment fragment;

    MapFourthClickListener(AddOptionMapFragment_ViewBinding binding, AddOptionMapFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}

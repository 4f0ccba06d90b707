/*
 * Debounced click handler that forwards each click on its view to MapFragment.onClick, which tells
 * the bound views apart by the View argument.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapClickListener3 extends DebouncingOnClickListener {

    final MapFragment_ViewBinding binding;
    final MapFragment fragment;

    MapClickListener3(MapFragment_ViewBinding finder, MapFragment target) {
        binding = finder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

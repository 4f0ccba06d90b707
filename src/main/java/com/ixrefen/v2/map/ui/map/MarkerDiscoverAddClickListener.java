/*
 * Debounced click listener that forwards clicks on the add control of a
 * BaseMapFragment.MarkerDiscoverViewHolder to that holder's onAddClick. DebouncingOnClickListener
 * drops rapid repeat clicks before doClick runs.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MarkerDiscoverAddClickListener extends DebouncingOnClickListener {
    final BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding;
    final BaseMapFragment.MarkerDiscoverViewHolder holder;

    MarkerDiscoverAddClickListener(final BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding, final BaseMapFragment.MarkerDiscoverViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }
    
    @Override
    public void doClick(final View view) {
        this.holder.onAddClick();
    }
}

/*
 * Forwards clicks on the marker edit layout to the holder's onEditClick. The
 * DebouncingOnClickListener base class calls doClick and filters out rapid repeat clicks.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MarkerEditClickListener extends DebouncingOnClickListener {
    final BaseMapFragment.MarkerDiscoverViewHolder holder;
    final BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding;

    MarkerEditClickListener(BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding binding, BaseMapFragment.MarkerDiscoverViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onEditClick();
    }
}

/*
 * Forwards a debounced click on the routing button to the saved-location view's onClick handler.
 * ButterKnife's debouncing base drops rapid repeat clicks.
 */
package com.ixrefen.v2.map.ui.marker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoutingClickListener extends DebouncingOnClickListener {
    final MarkerDetailSavedLocation_ViewBinding binding;
    final MarkerDetailSavedLocation location;

    RoutingClickListener(MarkerDetailSavedLocation_ViewBinding binding, MarkerDetailSavedLocation target) {
        this.binding = binding;
        this.location = target;
    }

    @Override
    public void doClick(View p0) {
        // The delete button calls the same handler, so the view argument is what separates the two
        // clicks.
        location.onClick(p0);
    }
}

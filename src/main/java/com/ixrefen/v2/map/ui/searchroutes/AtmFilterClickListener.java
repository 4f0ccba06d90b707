/*
 * Passes a debounced tap on the ATM filter icon to the route search view's shared onClick handler.
 * The tapped view is passed along with it.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AtmFilterClickListener extends DebouncingOnClickListener {

    final RouteSearchingView_ViewBinding binding;
    final RouteSearchingView view;

    AtmFilterClickListener(RouteSearchingView_ViewBinding binding, RouteSearchingView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onClick(v);
    }
}

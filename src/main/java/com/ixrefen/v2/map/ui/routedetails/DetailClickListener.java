/*
 * Forwards debounced clicks from the detail view to RouteDetailFragment.onClick, which dispatches
 * on the clicked view's id and then calls the fragment's listener.
 */
package com.ixrefen.v2.map.ui.routedetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
  final RouteDetailFragment_ViewBinding binding;

  final RouteDetailFragment target;

  DetailClickListener(RouteDetailFragment_ViewBinding binding, RouteDetailFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}

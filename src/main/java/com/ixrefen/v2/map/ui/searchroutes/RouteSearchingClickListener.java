/*
 * Debounced click listener that hands each accepted click, together with the clicked view, to the
 * route-searching view's onClick method.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteSearchingClickListener extends DebouncingOnClickListener {
  final RouteSearchingView target;

  /**
   * Kept next to the target; doClick uses only the target.
   */
  final RouteSearchingView_ViewBinding viewBinding;

  RouteSearchingClickListener(RouteSearchingView_ViewBinding viewBinding,
      RouteSearchingView target) {
    this.viewBinding = viewBinding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Click handler that passes each accepted click to the navigation view's onClick with the clicked
 * view; its ButterKnife debouncing base drops repeat clicks made while one is still being handled.
 */
package com.ixrefen.v2.map.ui.routing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationClickListener extends DebouncingOnClickListener {
  final BaseNavigationView_ViewBinding binding;

  final BaseNavigationView view;

  NavigationClickListener(BaseNavigationView_ViewBinding finder, BaseNavigationView target) {
    this.binding = finder;
    this.view = target;
  }

  @Override
  public void doClick(View clicked) {
    view.onClick(clicked);
  }
}

/*
 * Debounced click listener that hands each accepted click, with the clicked view, to
 * ViewMiddleLocation's onClick.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewMiddleLocationClickListener extends DebouncingOnClickListener {
  final ViewMiddleLocation target;

  final ViewMiddleLocation_ViewBinding viewBinding;

  ViewMiddleLocationClickListener(ViewMiddleLocation_ViewBinding viewBinding,
      ViewMiddleLocation target) {
    this.viewBinding = viewBinding;
    this.target = target;
  }

  /**
   * The clicked view is passed through unchanged, so onClick receives the view that was tapped.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Linear layout manager that reports it cannot scroll horizontally or vertically, so a
 * RecyclerView using it ignores scroll gestures; orientation and reverse layout go to
 * LinearLayoutManager unchanged.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager {
  final MarkerDetailFragment fragment;

  NonScrollingLayoutManager(MarkerDetailFragment fragment, Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    this.fragment = fragment;
  }

  @Override
  public boolean canScrollHorizontally() {
    return false;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}

/*
 * Passes a click on its view to the fragment's onClick once the base class has filtered out rapid
 * repeats.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

class FragmentClickListenerSeven extends butterknife.internal.DebouncingOnClickListener {
  final MarkerDetailFragment_ViewBinding binding;
  final MarkerDetailFragment fragment;

  FragmentClickListenerSeven(MarkerDetailFragment_ViewBinding binding,
      MarkerDetailFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Same handler as the other numbered listeners.
    this.fragment.onClick(view);
  }
}

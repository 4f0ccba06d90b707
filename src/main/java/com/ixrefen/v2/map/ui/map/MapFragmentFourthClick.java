/*
 * Passes a debounced click on a bound MapFragment view to the fragment's onClick.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapFragmentFourthClick extends DebouncingOnClickListener {
  final MapFragment_ViewBinding binding;

  final MapFragment fragment;

  MapFragmentFourthClick(MapFragment_ViewBinding binding, MapFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    // Passing the view lets the shared handler tell views apart.
    fragment.onClick(p0);
  }
}

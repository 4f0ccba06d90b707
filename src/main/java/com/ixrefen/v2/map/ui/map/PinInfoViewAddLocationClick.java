/*
 * Passes a debounced tap on the pin info add-location view to PinInfoView.onClick.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinInfoViewAddLocationClick extends DebouncingOnClickListener {
  final PinInfoView_ViewBinding binding;

  final PinInfoView view;

  PinInfoViewAddLocationClick(PinInfoView_ViewBinding binding, PinInfoView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View p0) {
    // Passing the view lets onClick tell the buttons apart.
    view.onClick(p0);
  }
}

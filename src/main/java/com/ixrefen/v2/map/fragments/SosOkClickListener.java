/*
 * A debounced click listener for the OK button; it hands the clicked view to the same onClick as
 * cancel, so the view is what tells the two apart.
 */
package com.ixrefen.v2.map.fragments;

import android.view.View;

class SosOkClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SosDialogFragment_ViewBinding binding;

  final SosDialogFragment fragment;

  SosOkClickListener(SosDialogFragment_ViewBinding binding, SosDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
    throw null;
  }
}

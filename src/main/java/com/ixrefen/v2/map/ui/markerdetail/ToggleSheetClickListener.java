/*
 * Click handler that flips the fragment's bottom sheet between two states.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

class ToggleSheetClickListener implements View.OnClickListener {
  final MarkerDetailFragment fragment;

  ToggleSheetClickListener(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Switches the sheet between state 5 and state 3.
    if (fragment.bottomSheetBehavior.getState() == 5) {
      fragment.bottomSheetBehavior.setState(3);
    } else {
      fragment.bottomSheetBehavior.setState(5);
    }
  }
}

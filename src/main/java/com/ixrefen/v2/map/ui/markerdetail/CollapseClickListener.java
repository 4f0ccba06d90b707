/*
 * Click handler that sets the fragment's bottom sheet to state 5, which BottomSheetStateCallback
 * answers with the default mode.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
  final MarkerDetailFragment fragment;

  CollapseClickListener(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.bottomSheetBehavior.setState(5);
  }
}

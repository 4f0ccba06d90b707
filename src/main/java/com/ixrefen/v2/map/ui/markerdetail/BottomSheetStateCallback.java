/*
 * Maps bottom sheet state changes onto the fragment's display modes; slide progress is ignored.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

import com.ixrefen.v2.map.widgets.bottom_sheets_behaviour.BottomSheetBehaviorGoogleMapsLike;

class BottomSheetStateCallback extends BottomSheetBehaviorGoogleMapsLike.BottomSheetCallback {
  final MarkerDetailFragment fragment;

  BottomSheetStateCallback(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    // State 3 shows the expanded toolbar, 4 the write-comment mode and 5 the default mode; state 1
    // and any other value change nothing.
    switch (newState) {
      case 1: {
        break;
      }
      case 3: {
        fragment.showExpandedToolbar();
        break;
      }
      case 4: {
        fragment.showWriteCommentMode();
        break;
      }
      case 5: {
        fragment.showDefaultMode();
        break;
      }
      default:
    }
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {

  }

}

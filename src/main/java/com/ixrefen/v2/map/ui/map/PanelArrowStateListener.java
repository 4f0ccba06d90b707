/*
 * Keeps the arrow image in step with the sliding panel: it points up when the panel is collapsed
 * and down when anchored or expanded.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import com.map.goong.v2.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelArrowStateListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
  final MapFragment fragment;

  PanelArrowStateListener(MapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    super.onPanelStateChanged(panel, previousState, newState);
    // Zero means no change, so in other states such as dragging or hidden the arrow keeps its last
    // image.
    int bgId = 0;
    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
      bgId = R.drawable.ic_arrow_up_filter;
    } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED ||
        newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
      bgId = R.drawable.ic_arrow_down_filter;
    }
    if (bgId != 0) {
      fragment.ivArrow.setBackgroundResource(bgId);
    }
  }
}

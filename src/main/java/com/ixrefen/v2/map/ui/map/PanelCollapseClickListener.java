/*
 * Collapses the map fragment's sliding panel on click, whatever state the panel is in.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class PanelCollapseClickListener implements View.OnClickListener {
  final MapFragment fragment;

  PanelCollapseClickListener(MapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.mLayoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }
}

/*
 * Handles a pick in the filter list: stores the chosen code as the fragment's selected tag,
 * collapses the panel and, unless the application asks to skip map reloads, removes unselected
 * markers and calls onMapIdleFar.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class SearchResultListener implements ItemSelectListener<String> {
  final TabSelectionListener owner;

  SearchResultListener(TabSelectionListener owner) {
    this.owner = owner;
  }

  @Override
  public void onItemSelected(String code) {
    MapFragment fragment = owner.fragment;
    fragment.selectedTag = code;
    fragment.mLayoutSliding.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    if (!IxrefenApplication.getInstance().shouldSkipMapReload()) {
      owner.fragment.removeUnselectedMarkers();
      owner.fragment.onMapIdleFar();
    }
  }
}

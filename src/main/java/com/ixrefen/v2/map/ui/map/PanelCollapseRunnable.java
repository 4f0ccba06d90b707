/*
 * Posted by TabSelectionListener to remove unselected markers on a later main-thread pass, doing
 * nothing while the map is still null.
 */
package com.ixrefen.v2.map.ui.map;

class PanelCollapseRunnable implements Runnable {
  final TabSelectionListener owner;

  PanelCollapseRunnable(TabSelectionListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    MapFragment fragment = owner.fragment;
    if (fragment.mapboxMap != null) {
      fragment.removeUnselectedMarkers();
    }
  }
}

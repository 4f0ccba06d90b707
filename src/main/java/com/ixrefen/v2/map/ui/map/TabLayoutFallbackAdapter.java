/*
 * Gives every SlidingTabLayout tab indicator color -1 (0xFFFFFFFF, opaque white) and divider color
 * 0 (fully transparent).
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.widgets.SlidingTabLayout;

class TabLayoutFallbackAdapter implements SlidingTabLayout.TabColorizer {
  final MapFragment fragment;

  TabLayoutFallbackAdapter(MapFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public int getIndicatorColor(int position) {
    return -1;
  }

  @Override
  public int getDividerColor(int position) {
      return 0;
  }
}

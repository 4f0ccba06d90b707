/*
 * Passes a debounced click on a bound MenuNotificationFragment view to the fragment's onClick.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuNotificationThirdClick extends DebouncingOnClickListener {
  final MenuNotificationFragment_ViewBinding binding;

  final MenuNotificationFragment fragment;

  MenuNotificationThirdClick(MenuNotificationFragment_ViewBinding binding, MenuNotificationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    // Passing the view lets the shared handler tell views apart.
    fragment.onClick(p0);
  }
}

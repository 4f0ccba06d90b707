/*
 * Delivers a debounced click to the navigation dialog's onClick.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationDialogClickListener8 extends DebouncingOnClickListener {
  final ReportTrafficNavigationDialog_ViewBinding binding;

  final ReportTrafficNavigationDialog dialog;

  NavigationDialogClickListener8(ReportTrafficNavigationDialog_ViewBinding binding,
      ReportTrafficNavigationDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through unchanged, and the debouncing in the base class keeps rapid
    // double taps from reaching the dialog twice.
    dialog.onClick(view);
  }
}

/*
 * Forwards clicks to the same AddressReportTrafficView.onClick handler that
 * AddressFirstClickAction uses, through ButterKnife debouncing that ignores rapid repeat clicks;
 * the stored binding is not used here.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressSecondClickAction extends DebouncingOnClickListener {
  final AddressReportTrafficView_ViewBinding binding;
  final AddressReportTrafficView view;

  AddressSecondClickAction(AddressReportTrafficView_ViewBinding binding, AddressReportTrafficView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override public void doClick(View clicked) {
    view.onClick(clicked);
  }
}

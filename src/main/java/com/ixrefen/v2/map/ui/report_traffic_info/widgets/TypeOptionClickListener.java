/*
 * Makes the chosen type option the only selected one. Every view in typeViews is deselected, then
 * this option's TextView is selected. The option's code is stored as currentTypeCode, and
 * selectTypeListener is told about the option when one is set.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;
import android.widget.TextView;

import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;

class TypeOptionClickListener implements View.OnClickListener {
  final SelectTypeReportTrafficView view;
  final TextView textView;
  final TrafficOption adapter;

  TypeOptionClickListener(SelectTypeReportTrafficView target, TextView textView,
      TrafficOption adapter) {
    this.view = target;
    this.textView = textView;
    this.adapter = adapter;
  }

  @Override public void onClick(View clicked) {
    for (TextView typeView : view.typeViews) {
      typeView.setSelected(false);
    }

    textView.setSelected(true);
    view.currentTypeCode = adapter.getCode();

    // The listener is optional, so a view with none set still records the choice in
    // currentTypeCode.
    if (view.selectTypeListener != null) {
      view.selectTypeListener.onTypeSelected(adapter);
    }
  }
}

/*
 * Binds the flooded-road screen's two required selectors, selectReportLane and
 * selectReportSerious, on top of the base binding. It clears them before the base unbind clears
 * the shared views.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.map.goong.v2.R;

public class FloodedRoadReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private FloodedRoadReportTrafficFragment floodedFragment;

  public FloodedRoadReportTrafficFragment_ViewBinding(FloodedRoadReportTrafficFragment floodedFragment, View source) {
    // The base constructor runs first and binds the toolbar, send button, image view and optional
    // address view.
    super(floodedFragment, source);

    this.floodedFragment = floodedFragment;

    // Both ids must exist in the layout, or findRequiredViewAsType fails at bind time.
    floodedFragment.selectReportLane = Utils.findRequiredViewAsType(source, R.id.select_report_lane, "field 'selectReportLane'", SelectTypeReportTrafficView.class);
    floodedFragment.selectReportSerious = Utils.findRequiredViewAsType(source, R.id.select_report_serious_level, "field 'selectReportSerious'", SelectTypeReportTrafficView.class);
  }

  @Override
  public void unbind() {
    FloodedRoadReportTrafficFragment floodedFragment = this.floodedFragment;
    // A second unbind throws here, before super.unbind is reached.
    if (floodedFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.floodedFragment = null;

    floodedFragment.selectReportLane = null;
    floodedFragment.selectReportSerious = null;

    super.unbind();
  }
}

/*
 * Binds the lane selector from select_report_lane and the severity selector from
 * select_report_serious_level after the base view bindings. unbind nulls both fields before the
 * base unbind, and a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.map.goong.v2.R;

public class RepairRoadReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private RepairRoadReportTrafficFragment target;

  public RepairRoadReportTrafficFragment_ViewBinding(RepairRoadReportTrafficFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout missing either id fails as soon as the binding is
    // created.
    target.selectReportLane = Utils.findRequiredViewAsType(source, R.id.select_report_lane, "field 'selectReportLane'", SelectTypeReportTrafficView.class);
    target.selectReportSerious = Utils.findRequiredViewAsType(source, R.id.select_report_serious_level, "field 'selectReportSerious'", SelectTypeReportTrafficView.class);
  }

  @Override
  public void unbind() {
    RepairRoadReportTrafficFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectReportLane = null;
    target.selectReportSerious = null;

    super.unbind();
  }
}

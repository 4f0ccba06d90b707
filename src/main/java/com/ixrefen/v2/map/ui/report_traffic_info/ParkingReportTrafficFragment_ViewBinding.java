/*
 * Binds the parking fragment's selectReportCar from id select_report_car after the base bindings.
 * On unbind it clears that field and then unbinds the base; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.map.goong.v2.R;

public class ParkingReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private ParkingReportTrafficFragment target;

  public ParkingReportTrafficFragment_ViewBinding(ParkingReportTrafficFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.selectReportCar = Utils.findRequiredViewAsType(source, R.id.select_report_car, "field 'selectReportCar'", SelectTypeReportTrafficView.class);
  }

  @Override
  public void unbind() {
    ParkingReportTrafficFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectReportCar = null;

    super.unbind();
  }
}

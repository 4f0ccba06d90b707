/*
 * Adds the camera screen's required lane selector and description field to the base binding.
 * unbind nulls both fields here and then calls the base unbind, so the guard below fires on a
 * second call before the base guard is reached.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class CameraReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private CameraReportTrafficFragment cameraFragment;

  public CameraReportTrafficFragment_ViewBinding(CameraReportTrafficFragment cameraFragment,
      View source) {
    // The base constructor binds the shared toolbar, send button, image view and address view
    // first.
    super(cameraFragment, source);

    this.cameraFragment = cameraFragment;

    cameraFragment.selectReportLane = Utils.findRequiredViewAsType(source, R.id.select_report_lane, "field 'selectReportLane'", SelectTypeReportTrafficView.class);
    cameraFragment.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    CameraReportTrafficFragment cameraFragment = this.cameraFragment;
    if (cameraFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.cameraFragment = null;

    // Subclass fields are cleared before super.unbind, which reverses the bind order.
    cameraFragment.selectReportLane = null;
    cameraFragment.edDescription = null;

    super.unbind();
  }
}

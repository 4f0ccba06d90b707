/*
 * Extends the base binding with the required bot type selector. unbind clears this subclass field,
 * then delegates to the base unbind, which clears the shared views.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.map.goong.v2.R;

public class BotReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private BotReportTrafficFragment botFragment;

  public BotReportTrafficFragment_ViewBinding(BotReportTrafficFragment botFragment, View source) {
    // The superclass constructor runs first, so the shared views are bound before the subclass
    // field.
    super(botFragment, source);

    this.botFragment = botFragment;

    botFragment.selectReportCar = Utils.findRequiredViewAsType(source, R.id.select_report_car, "field 'selectReportCar'", SelectTypeReportTrafficView.class);
  }

  @Override
  public void unbind() {
    BotReportTrafficFragment botFragment = this.botFragment;
    // Guarding this subclass reference makes a second unbind throw before super.unbind runs.
    if (botFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.botFragment = null;

    botFragment.selectReportCar = null;

    super.unbind();
  }
}

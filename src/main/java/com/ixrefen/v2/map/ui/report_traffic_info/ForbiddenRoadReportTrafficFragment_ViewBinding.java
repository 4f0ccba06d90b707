/*
 * Binds the forbidden-road fragment's two address fields and four time spinners to their views,
 * and clears them again on unbind. The constructor lets the base binding bind the shared views
 * first; unbind clears these fields and then hands over to the base.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ForbiddenRoadReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private ForbiddenRoadReportTrafficFragment target;

  public ForbiddenRoadReportTrafficFragment_ViewBinding(ForbiddenRoadReportTrafficFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing or wrongly typed
    // view throws, with the quoted field name in the message.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.ed_head_forbidden, "field 'tvHead'", CustomFontTextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.ed_end_forbidden, "field 'tvEnd'", CustomFontTextView.class);
    target.spinnerStartHour = Utils.findRequiredViewAsType(source, R.id.spinner_start_hour, "field 'spinnerStartHour'", AppCompatSpinner.class);
    target.spinnerStartDay = Utils.findRequiredViewAsType(source, R.id.spinner_start_day, "field 'spinnerStartDay'", AppCompatSpinner.class);
    target.spinnerEndHour = Utils.findRequiredViewAsType(source, R.id.spinner_end_hour, "field 'spinnerEndHour'", AppCompatSpinner.class);
    target.spinnerEndtDay = Utils.findRequiredViewAsType(source, R.id.spinner_end_day, "field 'spinnerEndtDay'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ForbiddenRoadReportTrafficFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvEnd = null;
    target.spinnerStartHour = null;
    target.spinnerStartDay = null;
    target.spinnerEndHour = null;
    target.spinnerEndtDay = null;

    super.unbind();
  }
}

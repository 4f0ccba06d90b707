/*
 * Binds recyclerSpeed to recycler_speed after the base binding, and on unbind nulls it before the
 * base unbind.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class MaxSpeedReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private MaxSpeedReportTrafficFragment target;

  public MaxSpeedReportTrafficFragment_ViewBinding(MaxSpeedReportTrafficFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // If the view is missing from the layout or is not a RecyclerView, the lookup throws.
    target.recyclerSpeed = Utils.findRequiredViewAsType(source, R.id.recycler_speed, "field 'recyclerSpeed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaxSpeedReportTrafficFragment target = this.target;
    // target is cleared first, so any later unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSpeed = null;

    super.unbind();
  }
}

/*
 * Assigns the icon and label views of a ViewLabelReport from its layout and nulls them again on
 * unbind. ButterKnife fails fast if either id is missing or has another type.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ViewLabelReport_ViewBinding implements Unbinder {
  private ViewLabelReport target;

  public ViewLabelReport_ViewBinding(ViewLabelReport target, View source) {
    this.target = target;

    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", AppCompatImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ViewLabelReport target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLabel = null;
    target.tvLabel = null;
  }
}

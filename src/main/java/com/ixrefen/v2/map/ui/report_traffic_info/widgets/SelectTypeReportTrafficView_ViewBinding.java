/*
 * Binds three views of a SelectTypeReportTrafficView from its inflated layout and clears them
 * again on unbind. Each id is looked up with ButterKnife's required-view helper, which throws if
 * the view is absent or has the wrong type. The quoted field name appears in that error. Unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SelectTypeReportTrafficView_ViewBinding implements Unbinder {
  private SelectTypeReportTrafficView target;

  public SelectTypeReportTrafficView_ViewBinding(SelectTypeReportTrafficView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    // The edInput field is bound to the ed_fee id, not to an id matching its name.
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_fee, "field 'edInput'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    SelectTypeReportTrafficView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.layoutType = null;
    target.edInput = null;
  }
}

/*
 * Connects the three child views of a RouteFinishInfoView to its fields by id, and clears those
 * fields on unbind.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class RouteFinishInfoView_ViewBinding implements Unbinder {
  private RouteFinishInfoView target;

  public RouteFinishInfoView_ViewBinding(RouteFinishInfoView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type.
    target.ivIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", CustomFontTextView.class);
    target.tvBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    RouteFinishInfoView target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTop = null;
    target.tvBottom = null;
  }
}

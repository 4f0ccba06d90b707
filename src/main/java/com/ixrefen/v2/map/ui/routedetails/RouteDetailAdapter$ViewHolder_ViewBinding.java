/*
 * Binds and clears the three views of one route instruction row. The constructor finds the image
 * and two text views by id in the row and stores them in the holder's fields, throwing if an id is
 * missing or has the wrong type.
 */
package com.ixrefen.v2.map.ui.routedetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class RouteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteDetailAdapter.ViewHolder target;

  public RouteDetailAdapter$ViewHolder_ViewBinding(RouteDetailAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvRoadName = Utils.findRequiredViewAsType(source, R.id.tvRoadName, "field 'tvRoadName'", CustomFontTextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tvInstruction, "field 'tvInstruction'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    RouteDetailAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; target is cleared on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvRoadName = null;
    target.tvInstruction = null;
  }
}

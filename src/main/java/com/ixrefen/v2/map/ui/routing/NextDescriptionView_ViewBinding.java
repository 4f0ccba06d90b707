/*
 * Fills a NextDescriptionView's street label, instruction label, background view, GPS indicator
 * and direction icon from its inflated layout by id, failing with the given description when one
 * is missing or has another type. unbind clears the same five fields and throws if called again.
 */
package com.ixrefen.v2.map.ui.routing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class NextDescriptionView_ViewBinding implements Unbinder {
  private NextDescriptionView target;

  public NextDescriptionView_ViewBinding(NextDescriptionView target, View source) {
    this.target = target;

    target.tvStreetName = Utils.findRequiredViewAsType(source, R.id.street_next, "field 'tvStreetName'", TextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvInstruction'", TextView.class);
    // mainBg is used only for its background color, so it stays a plain View and needs no cast.
    target.mainBg = Utils.findRequiredView(source, R.id.viewMainBg, "field 'mainBg'");
    target.gpsIndicatorView = Utils.findRequiredViewAsType(source, R.id.gpsIndicator, "field 'gpsIndicatorView'", GpsIndicatorView.class);
    target.directionNowView = Utils.findRequiredViewAsType(source, R.id.direction_now, "field 'directionNowView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NextDescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStreetName = null;
    target.tvInstruction = null;
    target.mainBg = null;
    target.gpsIndicatorView = null;
    target.directionNowView = null;
  }
}

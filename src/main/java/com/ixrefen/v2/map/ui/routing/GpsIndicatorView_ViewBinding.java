/*
 * Fills a GpsIndicatorView's icon and label fields from its inflated layout, and resolves the
 * strong and weak colors from resources through the source view's context. unbind clears the two
 * view fields and works once.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class GpsIndicatorView_ViewBinding implements Unbinder {
  private GpsIndicatorView target;

  public GpsIndicatorView_ViewBinding(GpsIndicatorView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tvGps, "field 'tvGps'", CustomFontTextView.class);
    Context context = source.getContext();
    // The colors are resolved once here, so setGpsStrong only has to choose between two ints.
    target.colorStrong = ContextCompat.getColor(context, R.color.color_green_gps);
    target.colorWeak = ContextCompat.getColor(context, R.color.color_red_gps);
  }

  @Override
  public void unbind() {
    GpsIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the color ints are left as they are.
    target.ivIcon = null;
    target.tvGps = null;
  }
}

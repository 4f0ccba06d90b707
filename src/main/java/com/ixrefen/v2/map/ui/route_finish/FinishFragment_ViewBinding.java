/*
 * Wires a FinishFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners to the share and close
 * views, and unbind reverses all of this. The fragment's view fields hold views only between
 * construction and unbind, and unbind may run just once.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FinishFragment_ViewBinding implements Unbinder {
  private FinishFragment target;

  /**
   * Kept so unbind can detach the share listener after the fragment's own field has been set to
   * null.
   */
  private View shareButton;

  private View closeButton;

  public FinishFragment_ViewBinding(final FinishFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so a layout mismatch
    // shows up at bind time rather than on first use.
    target.tvLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", CustomFontTextView.class);
    target.tvDestination = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", CustomFontTextView.class);
    target.viewTotalTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewTotalTime, "field 'viewTotalTime'", RouteFinishInfoView.class);
    target.viewTotalDistance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewTotalDistance, "field 'viewTotalDistance'", RouteFinishInfoView.class);
    target.viewAverageSpeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewAverageSpeed, "field 'viewAverageSpeed'", RouteFinishInfoView.class);
    target.viewMaxSpeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewMaxSpeed, "field 'viewMaxSpeed'", RouteFinishInfoView.class);
    // The viewPower field is filled from the view with id viewShareLogo.
    target.viewPower = butterknife.internal.Utils.findRequiredView(source, R.id.viewShareLogo, "field 'viewPower'");
    // One view serves both the viewShare field and the click handler, so it is found once here and
    // then cast for the field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnShare, "field 'viewShare' and method 'onViewClicked'");
    target.viewShare = butterknife.internal.Utils.castView(view, R.id.btnShare, "field 'viewShare'", TextView.class);
    shareButton = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.viewClose, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = view;
    closeButton = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    FinishFragment target = this.target;
    // A second unbind throws here instead of repeating the teardown on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvDestination = null;
    target.viewTotalTime = null;
    target.viewTotalDistance = null;
    target.viewAverageSpeed = null;
    target.viewMaxSpeed = null;
    target.viewPower = null;
    target.viewShare = null;
    target.viewClose = null;

    // Clearing the listeners drops the references they hold to the fragment and to this binding.
    shareButton.setOnClickListener(null);
    shareButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}

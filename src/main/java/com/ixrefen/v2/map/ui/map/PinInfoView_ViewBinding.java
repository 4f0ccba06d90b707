/*
 * Butter Knife binding for PinInfoView: the constructor finds the address and street texts,
 * navigation icon and progress bar in the source view and writes them into the target, and
 * attaches debounced listeners to the navigation, share, add-location and saved-location views,
 * all ending in PinInfoView.onClick. Those four views are kept here so unbind can detach them;
 * unbind then nulls everything and works only once.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class PinInfoView_ViewBinding implements Unbinder {
  private PinInfoView target;

  private View viewNavi;

  private View viewShare;

  private View viewAddLocation;

  private View viewSavedLocation;

  public PinInfoView_ViewBinding(final PinInfoView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing from the
    // layout.
    target.textView = Utils.findRequiredViewAsType(source, R.id.address, "field 'textView'", TextView.class);
    target.streetView = Utils.findRequiredViewAsType(source, R.id.street, "field 'streetView'", TextView.class);
    // The navigation view is found once and serves both the ivNavi field and the click listener.
    view = Utils.findRequiredView(source, R.id.view_navi, "field 'ivNavi' and method 'onClick'");
    target.ivNavi = Utils.castView(view, R.id.view_navi, "field 'ivNavi'", AppCompatImageView.class);
    viewNavi = view;
    view.setOnClickListener(new PinInfoViewNaviClick(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.viewShare, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new PinInfoViewShareClick(this, target));
    view = Utils.findRequiredView(source, R.id.viewAddLocation, "method 'onClick'");
    viewAddLocation = view;
    view.setOnClickListener(new PinInfoViewAddLocationClick(this, target));
    view = Utils.findRequiredView(source, R.id.viewSavedLocation, "method 'onClick'");
    viewSavedLocation = view;
    view.setOnClickListener(new PinInfoViewSavedLocationClick(this, target));
  }

  @Override
  public void unbind() {
    PinInfoView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.streetView = null;
    target.ivNavi = null;
    target.progressBar = null;

    viewNavi.setOnClickListener(null);
    viewNavi = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAddLocation.setOnClickListener(null);
    viewAddLocation = null;
    viewSavedLocation.setOnClickListener(null);
    viewSavedLocation = null;
  }
}

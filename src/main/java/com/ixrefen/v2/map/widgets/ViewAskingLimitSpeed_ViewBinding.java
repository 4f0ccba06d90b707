/*
 * Connects ViewAskingLimitSpeed's fields and clicks to the views of its inflated layout, and
 * undoes this in unbind. The constructor looks up each required id in source and casts the three
 * speed views to CustomFontTextView. It keeps every view it attaches a listener to and gives each
 * one a listener built from this binding and the target. unbind can run only once: it clears the
 * target's fields and every listener, and a second call throws IllegalStateException.
 */
package com.ixrefen.v2.map.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class ViewAskingLimitSpeed_ViewBinding implements Unbinder {
  private ViewAskingLimitSpeed target;

  private View ivCloseView;

  private View tvSpeed40View;

  private View tvSpeed60View;

  private View tvSpeed80View;

  private View confirmView;

  public ViewAskingLimitSpeed_ViewBinding(ViewAskingLimitSpeed target) {
    // The target is its own source, so the ids are looked up inside the target view.
    this(target, target);
  }

  public ViewAskingLimitSpeed_ViewBinding(final ViewAskingLimitSpeed target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_limit_speed_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = view;
    ivCloseView = view;
    view.setOnClickListener(new LimitSpeedButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_limit_speed_40, "field 'tvSpeed40' and method 'onClick'");
    target.tvSpeed40 = Utils.castView(view, R.id.tv_limit_speed_40, "field 'tvSpeed40'", CustomFontTextView.class);
    tvSpeed40View = view;
    view.setOnClickListener(new LimitSpeedItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_limit_speed_60, "field 'tvSpeed60' and method 'onClick'");
    target.tvSpeed60 = Utils.castView(view, R.id.tv_limit_speed_60, "field 'tvSpeed60'", CustomFontTextView.class);
    tvSpeed60View = view;
    view.setOnClickListener(new LimitSpeedOptionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_limit_speed_80, "field 'tvSpeed80' and method 'onClick'");
    target.tvSpeed80 = Utils.castView(view, R.id.tv_limit_speed_80, "field 'tvSpeed80'", CustomFontTextView.class);
    tvSpeed80View = view;
    view.setOnClickListener(new LimitSpeedViewClickListener(this, target));
    // The confirm view is kept only so its listener can be removed; the target has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_limit_speed_confirm, "method 'confirmLimitSpeed'");
    confirmView = view;
    view.setOnClickListener(new LimitSpeedConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    ViewAskingLimitSpeed target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSpeed40 = null;
    target.tvSpeed60 = null;
    target.tvSpeed80 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSpeed40View.setOnClickListener(null);
    tvSpeed40View = null;
    tvSpeed60View.setOnClickListener(null);
    tvSpeed60View = null;
    tvSpeed80View.setOnClickListener(null);
    tvSpeed80View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

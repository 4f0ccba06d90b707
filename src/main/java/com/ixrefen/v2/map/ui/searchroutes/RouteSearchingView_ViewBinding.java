/*
 * Connects the route search screen's layout to RouteSearchingView. The constructor finds each
 * required view by id and stores it in its field. It also gives each tappable control a click
 * listener and reads the bottom sheet peek height in pixels. unbind reverses this by setting the
 * fields to null and removing every listener, and it may run only once per binding.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class RouteSearchingView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null means this binding is already cleared.
   */
  private RouteSearchingView target;

  /**
   * Kept so that unbind can remove each listener, because several of these views have no field on
   * the target.
   */
  private View atmFilterView;
  private View gasFilterView;
  private View addMiddleView;
  private View fromView;
  private View toView;
  private View backView;
  private View homeView;
  private View workView;
  private View clearHistoryView;

  public RouteSearchingView_ViewBinding(RouteSearchingView target, View source) {
    this.target = target;

    // Reused for each clickable view while it is cast, stored and given its listener.
    View view;
    // findRequiredView throws if the id is missing, so a layout without any of these ids fails at
    // bind time, not on first use.
    target.viewToolBar = Utils.findRequiredView(source, R.id.viewToolBar, "field 'viewToolBar'");
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", CustomFontEditText.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", CustomFontEditText.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewMiddleLocationContainer = Utils.findRequiredViewAsType(source, R.id.viewMiddleLocation, "field 'viewMiddleLocationContainer'", ViewGroup.class);
    target.viewHistory = Utils.findRequiredView(source, R.id.viewHistory, "field 'viewHistory'");
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.recyclerViewHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tvAddHomeAddress, "field 'tvHomeAddress'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tvAddWorkAddress, "field 'tvWorkAddress'", TextView.class);
    // The description names both the field and the handler, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_filter_atm, "field 'ivFilterAtm' and method 'onClick'");
    // castView also checks that the view is an AppCompatImageView before assigning it.
    target.ivFilterAtm = Utils.castView(view, R.id.iv_filter_atm, "field 'ivFilterAtm'", AppCompatImageView.class);
    atmFilterView = view;
    view.setOnClickListener(new AtmFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_filter_gas, "field 'ivFilterGas' and method 'onClick'");
    target.ivFilterGas = Utils.castView(view, R.id.iv_filter_gas, "field 'ivFilterGas'", AppCompatImageView.class);
    gasFilterView = view;
    view.setOnClickListener(new GasFilterClickListener(this, target));
    target.layoutFilter = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'");
    // The add-middle, origin, destination, back, home and work controls only forward clicks and
    // have no field on the target. Their views are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.ivAddMiddleLocation, "method 'onClick'");
    addMiddleView = view;
    view.setOnClickListener(new AddMiddleLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewFrom, "method 'onClick'");
    fromView = view;
    view.setOnClickListener(new FromClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewTo, "method 'onClick'");
    toView = view;
    view.setOnClickListener(new ToClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewHomeLocation, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new HomeLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.viewWorkLocation, "method 'onClick'");
    workView = view;
    view.setOnClickListener(new RouteSearchingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDeleteHistory, "method 'onClearHistoryClick'");
    clearHistoryView = view;
    view.setOnClickListener(new ClearHistoryClickListener(this, target));
    // Converts the dimension to whole pixels once, using the source view's resources, so the peek
    // height matches the screen density.
    target.peekHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_175);
  }

  @Override
  public void unbind() {
    RouteSearchingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the guard above stops any later unbind.
    this.target = null;

    target.viewToolBar = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.bottomSheet = null;
    target.tabLayout = null;
    target.viewMiddleLocationContainer = null;
    target.viewHistory = null;
    target.rvHistory = null;
    target.tvHomeAddress = null;
    target.tvWorkAddress = null;
    target.ivFilterAtm = null;
    target.ivFilterGas = null;
    target.layoutFilter = null;

    // Each listener holds both this binding and the target, so removing the listeners frees both
    // from the views.
    atmFilterView.setOnClickListener(null);
    atmFilterView = null;
    gasFilterView.setOnClickListener(null);
    gasFilterView = null;
    addMiddleView.setOnClickListener(null);
    addMiddleView = null;
    fromView.setOnClickListener(null);
    fromView = null;
    toView.setOnClickListener(null);
    toView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    workView.setOnClickListener(null);
    workView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}

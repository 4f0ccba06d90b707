/*
 * Connects RouteDetailFragment to its layout. The constructor finds each required view by id,
 * stores the five widgets the fragment reads in its fields, keeps each clickable view here with a
 * listener that forwards to the fragment's onClick, and copies two string resources. unbind
 * reverses this once: it nulls the fragment's fields and detaches every listener, so later clicks
 * never reach the fragment.
 */
package com.ixrefen.v2.map.ui.routedetails;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.ViewRouteInfo;
import com.map.goong.v2.R;

public class RouteDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on it.
   */
  private RouteDetailFragment target;

  /**
   * Every clickable view is kept, including the three buttons the fragment has no field for, so
   * unbind can remove their listeners.
   */
  private View viewFastestView;

  private View view2ndView;

  private View view3rdView;

  private View viewGoView;

  private View btnStartNavigateView;

  private View btnSimulateView;

  private View tvDetailView;

  public RouteDetailFragment_ViewBinding(RouteDetailFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws with the quoted description when the id is missing, and castView
    // throws when the view is not a ViewRouteInfo, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.viewFastest, "field 'viewFastest' and method 'onClick'");
    target.viewFastest = Utils.castView(view, R.id.viewFastest, "field 'viewFastest'", ViewRouteInfo.class);
    viewFastestView = view;
    view.setOnClickListener(new FastestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view2nd, "field 'view2nd' and method 'onClick'");
    target.view2nd = Utils.castView(view, R.id.view2nd, "field 'view2nd'", ViewRouteInfo.class);
    view2ndView = view;
    view.setOnClickListener(new SecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view3rd, "field 'view3rd' and method 'onClick'");
    target.view3rd = Utils.castView(view, R.id.view3rd, "field 'view3rd'", ViewRouteInfo.class);
    view3rdView = view;
    view.setOnClickListener(new ThirdClickListener(this, target));
    // Looked up through recyclerViewInstruction, an id that differs from the field name.
    target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.recyclerViewInstruction, "field 'rvInstruction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.viewGo, "field 'viewGo' and method 'onClick'");
    target.viewGo = view;
    viewGoView = view;
    view.setOnClickListener(new GoClickListener(this, target));
    // btnStartNavigate, btnSimulate and tvDetail only get listeners; the fragment holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.btnStartNavigate, "method 'onClick'");
    btnStartNavigateView = view;
    view.setOnClickListener(new StartNavigateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSimulate, "method 'onClick'");
    btnSimulateView = view;
    view.setOnClickListener(new SimulateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DetailClickListener(this, target));
    // Labels are read at bind time from the source view's context, so they follow that context's
    // resources.
    Resources res = source.getContext().getResources();
    target.otherOptions = res.getString(R.string.label_other_options);
    target.mLabelRouteFastest = res.getString(R.string.label_route_fastest);
  }

  @Override
  public void unbind() {
    RouteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; the button views have no fragment field, so they are only
    // detached below.
    target.viewFastest = null;
    target.view2nd = null;
    target.view3rd = null;
    target.rvInstruction = null;
    target.viewGo = null;

    viewFastestView.setOnClickListener(null);
    viewFastestView = null;
    view2ndView.setOnClickListener(null);
    view2ndView = null;
    view3rdView.setOnClickListener(null);
    view3rdView = null;
    viewGoView.setOnClickListener(null);
    viewGoView = null;
    btnStartNavigateView.setOnClickListener(null);
    btnStartNavigateView = null;
    btnSimulateView.setOnClickListener(null);
    btnSimulateView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}

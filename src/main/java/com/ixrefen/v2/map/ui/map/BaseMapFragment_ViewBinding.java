/*
 * Wires a map fragment's fields to the views in its layout. The constructor resolves fifteen views
 * by id into the fragment's fields. unbind nulls each of those fields and throws if it is called
 * twice. No click listeners are set, so unbind has nothing to detach.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.searchroutes.RouteSearchingView;
import com.map.goong.v2.R;

public class BaseMapFragment_ViewBinding implements Unbinder {
  private BaseMapFragment target;

  /**
   * Each lookup throws if the id is missing from source, naming the field in its message.
   * findRequiredViewAsType also casts the view to the given class, so if the layout switches to a
   * different widget type, this fails here at bind time rather than at a later use.
   */
  public BaseMapFragment_ViewBinding(BaseMapFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mainMapView, "field 'mapContainer'", RelativeLayout.class);
    target.shareMyLocation = Utils.findRequiredViewAsType(source, R.id.btnShareMyLocation, "field 'shareMyLocation'", AppCompatImageView.class);
    // ivLocationPicker and btnNavi use the untyped lookup, so these fields can hold any View
    // subclass.
    target.ivLocationPicker = Utils.findRequiredView(source, R.id.ivLocationPicker, "field 'ivLocationPicker'");
    target.bottomRightContainer = Utils.findRequiredViewAsType(source, R.id.bottomRightContainer, "field 'bottomRightContainer'", ViewGroup.class);
    target.btnNavi = Utils.findRequiredView(source, R.id.viewNavi, "field 'btnNavi'");
    target.mPinInfoView = Utils.findRequiredViewAsType(source, R.id.pin_info_view, "field 'mPinInfoView'", PinInfoView.class);
    target.routeSearchingView = Utils.findRequiredViewAsType(source, R.id.routeSearchingView, "field 'routeSearchingView'", RouteSearchingView.class);
    target.ivTrafficOnOff = Utils.findRequiredViewAsType(source, R.id.iv_traffic_on_off, "field 'ivTrafficOnOff'", AppCompatImageView.class);
    target.ivLayerMap = Utils.findRequiredViewAsType(source, R.id.iv_layer_map, "field 'ivLayerMap'", AppCompatImageView.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", AppCompatImageView.class);
    target.ivSavedLocation = Utils.findRequiredViewAsType(source, R.id.iv_saved_location, "field 'ivSavedLocation'", AppCompatImageView.class);
    // The address and street text views are looked up from source itself, not from inside
    // mPinInfoView.
    target.tvPinInfoAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvPinInfoAddress'", TextView.class);
    target.tvPinInfosStreet = Utils.findRequiredViewAsType(source, R.id.street, "field 'tvPinInfosStreet'", TextView.class);
    // R.id.view_navi and R.id.viewNavi (bound to btnNavi above) are separate ids and resolve to
    // separate views.
    target.ivNavi = Utils.findRequiredViewAsType(source, R.id.view_navi, "field 'ivNavi'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BaseMapFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy once the
    // bindings are cleared.
    target.mToolbar = null;
    target.mapContainer = null;
    target.shareMyLocation = null;
    target.ivLocationPicker = null;
    target.bottomRightContainer = null;
    target.btnNavi = null;
    target.mPinInfoView = null;
    target.routeSearchingView = null;
    target.ivTrafficOnOff = null;
    target.ivLayerMap = null;
    target.ivFriend = null;
    target.ivSavedLocation = null;
    target.tvPinInfoAddress = null;
    target.tvPinInfosStreet = null;
    target.ivNavi = null;
  }
}

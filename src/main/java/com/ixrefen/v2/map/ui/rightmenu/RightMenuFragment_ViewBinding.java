/*
 * Binds the fragment's grid and six switch fields to views in its layout, and clears them on
 * unbind so the fragment stops holding those views, in the Butterknife binding pattern.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class RightMenuFragment_ViewBinding implements Unbinder {
  private RightMenuFragment fragment;

  public RightMenuFragment_ViewBinding(RightMenuFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws with the field name in its message if the id is absent from the layout or
    // is a different view type, so a layout edit that drops one of these views fails here.
    fragment.recyclerLayerMap = Utils.findRequiredViewAsType(source, R.id.recycler_layer_map, "field 'recyclerLayerMap'", RecyclerView.class);
    fragment.swWarning = Utils.findRequiredViewAsType(source, R.id.sw_warning_sound, "field 'swWarning'", IosSwitchButton.class);
    fragment.swTrafficSit = Utils.findRequiredViewAsType(source, R.id.sw_traffic_situation, "field 'swTrafficSit'", IosSwitchButton.class);
    fragment.sw3d = Utils.findRequiredViewAsType(source, R.id.sw_3d, "field 'sw3d'", IosSwitchButton.class);
    fragment.swFriendGroup = Utils.findRequiredViewAsType(source, R.id.sw_friend_group, "field 'swFriendGroup'", IosSwitchButton.class);
    fragment.swSavedLocation = Utils.findRequiredViewAsType(source, R.id.sw_saved_location, "field 'swSavedLocation'", IosSwitchButton.class);
    fragment.swOnlineUser = Utils.findRequiredViewAsType(source, R.id.sw_online_user, "field 'swOnlineUser'", IosSwitchButton.class);
  }

  @Override
  public void unbind() {
    RightMenuFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call nulls the fragment reference before clearing
    // the fields.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerLayerMap = null;
    fragment.swWarning = null;
    fragment.swTrafficSit = null;
    fragment.sw3d = null;
    fragment.swFriendGroup = null;
    fragment.swSavedLocation = null;
    fragment.swOnlineUser = null;
  }
}

/*
 * Opens the profile screen for a device shown in a map info window, copying the device's id, icon,
 * owner full name, status and phone into a fresh UserInfo on each click.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;

class DeviceProfileClickListener implements View.OnClickListener {
  final MapInfoWindowAdapter adapter;

  final RealtimeDevice device;

  DeviceProfileClickListener(MapInfoWindowAdapter adapter, RealtimeDevice device) {
    this.adapter = adapter;
    this.device = device;
  }

  @Override
  public void onClick(View v) {
    // The context is read at click time from the adapter's fragment, not captured earlier.
    ProfileActivity.start(adapter.fragment.getContext(),
        new UserInfo.Builder()
            .id(device.getId())
            .avatar(device.getIcon())
            .fullName(device.getUser_full_name())
            .status(device.getStatus())
            .phone(device.getPhone())
            .build());
  }
}

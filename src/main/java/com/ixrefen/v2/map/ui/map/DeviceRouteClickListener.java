/*
 * Asks the map fragment for a quick route to a device's coordinates when the route icon in its
 * info window is tapped.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.event.RouteEvent;

class DeviceRouteClickListener implements View.OnClickListener {
  final MapInfoWindowAdapter adapter;

  final RealtimeDevice device;

  DeviceRouteClickListener(MapInfoWindowAdapter adapter, RealtimeDevice device) {
    this.adapter = adapter;
    this.device = device;
  }

  @Override
  public void onClick(View v) {
    // Only the coordinates are given; the first RouteEvent argument is null.
    adapter.fragment.quickRouteToLocation(new RouteEvent(null, device.getLatlng()));
  }
}

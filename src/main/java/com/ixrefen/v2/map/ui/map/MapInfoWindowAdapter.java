/*
 * Builds the pop-up view for a tapped map marker from one layout, reading the marker's data as
 * JSON from its title. The snippet selects the type: device markers parse to RealtimeDevice,
 * realtime markers to MemberRealTime, and each gets a profile listener on the name and a route
 * listener on the route icon.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class MapInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {
  final MapFragment fragment;

  MapInfoWindowAdapter(MapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    View view =
        LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_info_window_memberrealtime, null);
    CustomFontTextView tvName = (CustomFontTextView) view.findViewById(R.id.tv_member_name);
    // Markers with any other snippet get the bare layout with no name and no listeners.
    if ("device_location".equals(marker.getSnippet())) {
      // A title that is not JSON for this class makes Gson throw out of getInfoWindow.
      RealtimeDevice realtimeDevice =
          new Gson().fromJson(marker.getTitle(), RealtimeDevice.class);
      tvName.setText(realtimeDevice.getUser_full_name());
      tvName.setOnClickListener(new DeviceProfileClickListener(this, realtimeDevice));
      view.findViewById(R.id.iv_danduong)
          .setOnClickListener(new DeviceRouteClickListener(this, realtimeDevice));
    } else if ("realtime_location".equals(marker.getSnippet())) {
      MemberRealTime realTime = new Gson().fromJson(marker.getTitle(), MemberRealTime.class);
      tvName.setText(realTime.getName());
      tvName.setOnClickListener(new MemberProfileClickListener(this, realTime));
      view.findViewById(R.id.iv_danduong)
          .setOnClickListener(new MemberRouteClickListener(this, realTime));
    }
    return view;
  }
}

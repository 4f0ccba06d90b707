/*
 * Asks the map fragment for a quick route to a member's coordinates when the route icon in the
 * member's info window is tapped.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.event.RouteEvent;

class MemberRouteClickListener implements View.OnClickListener {
  final MapInfoWindowAdapter adapter;

  final MemberRealTime member;

  MemberRouteClickListener(MapInfoWindowAdapter adapter, MemberRealTime member) {
    this.adapter = adapter;
    this.member = member;
  }

  @Override
  public void onClick(View v) {
    // The first RouteEvent argument is left null.
    adapter.fragment.quickRouteToLocation(new RouteEvent(null, member.getLatlng()));
  }
}

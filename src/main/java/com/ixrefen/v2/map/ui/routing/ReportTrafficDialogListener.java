/*
 * Receives the choices made in the traffic report dialog shown during routing and turns them into
 * fragment navigation from the routing screen. Choosing a note or a maximum speed builds fragment
 * options that place the matching report fragment in the routing container. That fragment is
 * created for the chosen position and titled with its simple class name. Dismissing the dialog
 * puts the window back into the full-screen mode the routing screen uses.
 */
package com.ixrefen.v2.map.ui.routing;

import android.os.Build;

import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.report_traffic_info.OthersReportTrafficFragment;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTrafficNavigationDialog;
import com.ixrefen.v2.map.ui.report_traffic_info.SpeedShotReportTrafficFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

class ReportTrafficDialogListener implements ReportTrafficNavigationDialog.NavigationListener {
  final RoutingFragment routingFragment;

  ReportTrafficDialogListener(RoutingFragment target) {
    this.routingFragment = target;
  }

  @Override
  public void onNoteSelected(LatLng latLng) {
    BaseFragment baseFragment = routingFragment;
    FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
    builder.setLayoutId(R.id.routing_container);
    // The second argument is a fixed code passed to the report fragment along with the position.
    builder.setTargetFragment(OthersReportTrafficFragment.newInstance(latLng, "CY"));
    builder.setTitle(OthersReportTrafficFragment.class.getSimpleName());
    baseFragment.navigate(builder.build());
  }

  @Override
  public void onMaxSpeedSelected(LatLng latLng) {
    BaseFragment baseFragment = routingFragment;
    FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
    builder.setLayoutId(R.id.routing_container);
    builder.setTargetFragment(SpeedShotReportTrafficFragment.newInstance(latLng, "BTD"));
    builder.setTitle(SpeedShotReportTrafficFragment.class.getSimpleName());
    baseFragment.navigate(builder.build());
  }

  @Override
  public void onDismiss() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Clearing the window background before the flags are restored matches what the routing
      // fragment does in onStart.
      routingFragment.getBaseActivity().getWindow().setBackgroundDrawable(null);
      // immersive sticky full screen with hidden navigation
      routingFragment.getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(5894);
    }
  }
}

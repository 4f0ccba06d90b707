/*
 * When a related marker's row is clicked, asks MainActivity's map fragment to show that marker,
 * wrapped in a MarkerInfo, in place of the current one.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.response.MarkerInfo;
import com.ixrefen.v2.map.ui.map.MapFragment;

class RelatedMarkerClickListener implements View.OnClickListener {
    final MarkerDetailFragment fragment;
    final MyMarker marker;

    RelatedMarkerClickListener(MarkerDetailFragment fragment, MyMarker marker) {
      this.fragment = fragment;
      this.marker = marker;
    }

    @Override
    public void onClick(View v) {
      FragmentActivity activity = fragment.getActivity();
      // In any other host activity, or with no activity, the click does nothing.
      if (activity instanceof MainActivity) {
        // Cleared before the map fragment is asked, and also when the map fragment turns out to be
        // null.
        fragment.shouldNotifyOnDestroy = false;
        MapFragment mapFragment = ((MainActivity) activity).getMapFragment();
        // If MainActivity returns no map fragment, nothing is shown even though the flag was
        // already cleared.
        if (mapFragment != null) {
          MarkerInfo markerInfo = new MarkerInfo(1);
          markerInfo.setMyMarker(marker);
          mapFragment.showMarkerInfo(null, markerInfo);
        }
      }
    }
  }

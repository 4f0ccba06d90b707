/*
 * Receives the point chosen in the map picker that SearchFragment.openPickInMap opens. It forwards
 * the point and its title to the search fragment's own listener when one is set, and in either
 * case then calls the fragment's onBackPressed2.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

class LocationSelectCallback implements LocationPickListener {

  final SearchFragment fragment;

  LocationSelectCallback(SearchFragment searchFragment) {
    fragment = searchFragment;
  }

  @Override
  public void onLocationPicked(LatLng latLng, String title) {
    if (fragment.locationListener != null) {
      fragment.locationListener.onLocationPicked(latLng, title);
    }
    fragment.onBackPressed2();
  }
}

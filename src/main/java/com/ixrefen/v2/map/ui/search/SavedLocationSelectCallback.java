/*
 * Turns a saved location chosen in SavedLocationFragment into a map point for the search
 * fragment's listener, using the location's address as the title. The fragment's onBackPressed2
 * runs whether or not a listener is set.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationSelectListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

class SavedLocationSelectCallback implements SavedLocationSelectListener {

  final SearchFragment fragment;

  SavedLocationSelectCallback(SearchFragment searchFragment) {
    fragment = searchFragment;
  }

  @Override
  public void onSelected(SavedLocation data) {
    if (fragment.locationListener != null) {
      fragment.locationListener.onLocationPicked(new LatLng(data
          .getLat(), data.getLng()), data.getAddress());
    }
    fragment.onBackPressed2();
  }
}

/*
 * Sets a device marker's icon once ImageUtils delivers its bitmap, drawing it through
 * MarkerIconUtil in the SOS style when the device is in SOS.
 */
package com.ixrefen.v2.map.ui.map;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.utils.MarkerIconUtil;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.mapbox.mapboxsdk.annotations.Marker;

class MarkerIconListener implements ImageUtils.BitmapCallback {
  final MapFragment fragment;

  final Marker marker;

  final RealtimeDevice device;

  MarkerIconListener(MapFragment fragment, Marker marker, RealtimeDevice device) {
    this.fragment = fragment;
    this.marker = marker;
    this.device = device;
  }

  @Override
  public void onBitmap(Bitmap image) {
    // The bitmap comes later, so a marker already removed from the map is left alone.
    if (fragment.mapboxMap.getMarkers().contains(marker)) {
      marker.setIcon(MarkerIconUtil.createRealtimeIcon(fragment.getContext(),
          device.isSos(), image));
    }
  }
}

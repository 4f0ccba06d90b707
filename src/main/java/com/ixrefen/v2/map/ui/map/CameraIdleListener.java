/*
 * Runs when the map camera comes to rest and, only while the fragment reports the map as
 * interactive, subscribes the fragment's cameraIdleDebounce stream.
 */
package com.ixrefen.v2.map.ui.map;

import com.mapbox.mapboxsdk.maps.MapboxMap;

class CameraIdleListener implements MapboxMap.OnCameraIdleListener {

    final BaseMapFragment fragment;

    CameraIdleListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle() {
        if (!fragment.isMapInteractive()) {
            return;
        }
        // Overwrites debounceDisposable, so the fragment holds only the handle of the latest
        // subscription.
        fragment.debounceDisposable = fragment.cameraIdleDebounce.subscribe();
    }
}

/*
 * Clears the follower's cameraAnimating flag when a camera animation finishes or is cancelled, so
 * location updates can move the camera again.
 */
package com.ixrefen.v2.map.ui.navigation;

import com.mapbox.mapboxsdk.maps.MapboxMap;

class CameraAnimationCallback implements MapboxMap.CancelableCallback {
    final CameraFollower owner;

    CameraAnimationCallback(CameraFollower follower) {
        this.owner = follower;
    }

    @Override
    public void onFinish() {
        this.owner.cameraAnimating = false;
    }

    @Override
    public void onCancel() {
        this.owner.cameraAnimating = false;
    }
}

/*
 * After a camera animation finishes, eases the map to fit the navigation manager's route points; a
 * cancelled animation leaves the camera as it is.
 */
package com.ixrefen.v2.map.ui.navigation;

import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;

class RouteBoundsCallback implements MapboxMap.CancelableCallback {
    final NavigationManager owner;

    RouteBoundsCallback(NavigationManager navigation) {
        this.owner = navigation;
    }

    @Override
    public void onFinish() {
        // Needs at least two points; a copy of the list is passed to buildBoundsUpdate, which may
        // return null.
        if (this.owner.routePoints != null && this.owner.routePoints.size() > 1) {
            CameraUpdate update = this.owner.buildBoundsUpdate(new ArrayList<>(this.owner.routePoints));
            if (update != null) {
                this.owner.map.easeCamera(update);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Links one middle stop row and its selected location to the route search view. Removing the row
 * drops both from the view's lists and recomputes the route; tapping the name opens editing.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import com.ixrefen.v2.map.data.db.model.SelectedLocation;

class MiddleLocationListener implements ViewMiddleLocation.Listener {

    final RouteSearchingView view;
    final ViewMiddleLocation location;
    final SelectedLocation selectedLocation;

    MiddleLocationListener(RouteSearchingView view, ViewMiddleLocation location, SelectedLocation selectedLocation) {
        this.view = view;
        this.location = location;
        this.selectedLocation = selectedLocation;
    }

    @Override
    public void onRemove(View v) {
        // The row and its location are both removed before the refresh, so the two lists stay
        // aligned.
        view.middleLocationViews.remove(location);
        view.middleLocations.remove(selectedLocation);
        view.refreshRoute();
    }

    @Override
    public void onNameClick() {
        view.onEditMiddleLocation(location);
    }
}

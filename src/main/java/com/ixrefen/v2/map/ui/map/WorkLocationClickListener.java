/*
 * Click handler for the work entry of a saved-location popup on MapFragment, matching the home
 * handler but with work labels. After dismissing the popup if it is open, a missing location opens
 * the add flow with a placeholder. A location with coordinates starts a quick route. One without
 * coordinates is ignored.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.PopupWindow;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

class WorkLocationClickListener implements View.OnClickListener {
    final MapFragment fragment;
    final PopupWindow window;
    final SavedLocation location;

    WorkLocationClickListener(MapFragment fragment, PopupWindow window, SavedLocation location) {
        this.fragment = fragment;
        this.window = window;
        this.location = location;
    }

    @Override
    public void onClick(final View view) {
        if (this.window.isShowing()) {
            this.window.dismiss();
        }
        if (this.location == null) {
            // The placeholder's name and address come from the work label and hint strings, its
            // time is the current milliseconds, and its type is AddressType.Work's ordinal as an
            // int.
            fragment.showAddOptionForLocation(new SavedLocation.Builder().withName(AppResources.getInstance().getString(R.string.label_work_address)).withAddress(AppResources.getInstance().getString(R.string.label_work_address_hint)).withTime(System.currentTimeMillis()).withAddressType(AddressType.Work.ordinal()).build());
        } else if (this.location.getLatLng() != null) {
            // The saved address string is passed through setDistance, alongside the destination
            // LatLng.
            fragment.quickRouteToLocation(new RouteEvent.Builder().setDistance(this.location.getAddress()).setDestination(this.location.getLatLng()).build());
        }
    }
}

/*
 * Handles a tap on the road screen's start address. It sets isStartSelection and opens the map
 * picker in the child container, passing the current start point, or the fragment's destination
 * when no start is set yet, together with the current end point.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

class RoadMapAddressListener implements AddressView.ChooseLocationListener {
    final AddOptionRoadFragment fragment;

    RoadMapAddressListener(AddOptionRoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChooseLocation() {
        fragment.isStartSelection = true;
        LatLng startPoint = null;
        if (fragment.startLatLng != null) {
            startPoint = fragment.startLatLng;
        } else {
            startPoint = fragment.destination;
        }
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        // Unlike the destination listener, this one always navigates; endLatLng may still be null
        // at this point.
        builder.setTargetFragment(AddOptionMapFragment.newInstanceForRoad(
                startPoint,
                fragment.endLatLng,
                true,
                true));
        builder.setTitle(AddOptionMapFragment.class.getSimpleName());
        builder.setLayoutId(R.id.fragmentChildContainer);
        fragment.navigate(builder.build());
    }
}

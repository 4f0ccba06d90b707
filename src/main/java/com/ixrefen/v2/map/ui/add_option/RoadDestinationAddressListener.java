/*
 * Handles a tap on the road screen's destination address. It opens the map picker for the end
 * point only after a start point exists; otherwise it shows a toast asking for the start first.
 * Before navigating it clears isStartSelection, which marks that the end point is being chosen.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

class RoadDestinationAddressListener implements AddressView.ChooseLocationListener {
    final AddOptionRoadFragment fragment;

    RoadDestinationAddressListener(AddOptionRoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChooseLocation() {
        if (fragment.startLatLng != null) {
            fragment.isStartSelection = false;
            LatLng startPoint = null;
            // The second argument is the existing end point when one was already picked; otherwise
            // it is the start point.
            if (fragment.endLatLng != null) {
                startPoint = fragment.endLatLng;
            } else {
                startPoint = fragment.startLatLng;
            }
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            // The start point always goes first; the last flag is false here and true in the
            // start-address listener, matching isStartSelection.
            builder.setTargetFragment(AddOptionMapFragment.newInstanceForRoad(
                    fragment.startLatLng,
                    startPoint,
                    true,
                    false));
            builder.setTitle(AddOptionMapFragment.class.getSimpleName());
            builder.setLayoutId(R.id.fragmentChildContainer);
            fragment.navigate(builder.build());
        } else {
            ToastUtil.showShortToast(fragment.getString(R.string.msg_need_choose_des_start));
        }
    }
}

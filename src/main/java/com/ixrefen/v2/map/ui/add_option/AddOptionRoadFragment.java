/*
 * The form for adding a road, built on the base add-option form: a name, a start address (the base
 * form's address view) and an end address. The start is first set to the destination from the
 * arguments. Each address view opens a picker, and the picked PlaceItem comes back to
 * onResponseAddress, which stores it as the start or the end depending on isStartSelection. The
 * request is sent with type SUGGESTION, the road name and the coordinates of both ends.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.model.PlaceItem;
import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

/** Add a road: its name and its two ends, the start (at the chosen point at first) and the end; sent as a
 * suggestion (the backend has no marker type of its own for a road). */
public class AddOptionRoadFragment extends BaseAddOptionFragment {
    InputView inputViewRoadName;
    AddressView addressViewEnd;

    LatLng startLatLng;
    LatLng endLatLng;
    /**
     * Read by onResponseAddress to decide which end a picked place fills; the methods shown here
     * never set it, and while it is false every pick goes to the end.
     */
    boolean isStartSelection;

    public static AddOptionRoadFragment newInstance(LatLng destination) {
        AddOptionRoadFragment fragment = new AddOptionRoadFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_road;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // The base initData runs first, so destination already holds its argument value when it is
        // copied into the start.
        startLatLng = destination;
    }

    @Override
    protected AddMarkerRequest buildAddMarkerRequest() {
        // Expects both ends to be set; endLatLng has no value until the end picker has answered.
        return newRequest("SUGGESTION", inputViewRoadName.getTextInput())
                .setStartPointLat(startLatLng.getLatitude())
                .setStartPointLng(startLatLng.getLongitude())
                .setEndPointLat(endLatLng.getLatitude())
                .setEndPointLng(endLatLng.getLongitude())
                .build();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setTitle(AppResources.getInstance().getString(R.string.title_add_option_add_road));

        inputViewRoadName.setChecking(checker);
        addressViewEnd.setChecking(checker);
        mAddressView.setOnClickChooseLocationListener(new RoadMapAddressListener(this));
        addressViewEnd.setOnClickChooseLocationListener(new RoadDestinationAddressListener(this));
    }

    @Override
    public void onResponseAddress(PlaceItem placeItem) {
        if (isStartSelection) {
            startLatLng = placeItem.getLatLng();
            // Only the start goes through the base handler, which fills the base address view; the
            // end writes its own view directly.
            super.onResponseAddress(placeItem);
        } else {
            endLatLng = placeItem.getLatLng();
            addressViewEnd.setData(placeItem.getName());
        }
    }
}

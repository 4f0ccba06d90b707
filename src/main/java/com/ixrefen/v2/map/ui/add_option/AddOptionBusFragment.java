/*
 * Bus-stop variant of the add-option form: it supplies the bus layout, attaches the checker to the
 * stop and route-code fields, and builds an AddMarkerRequest with type code "BUSSTOP" at the
 * destination coordinates.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class AddOptionBusFragment extends BaseAddOptionFragment {

    InputView inputViewStop;

    /**
     * Bound from R.id.inputview_code_of_routes; its text goes to setShTuyen in the request.
     */
    InputView inputViewCodeOfRoutes;

    public static AddOptionBusFragment newInstance(LatLng destination) {
        AddOptionBusFragment addOptionBusFragment = new AddOptionBusFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        addOptionBusFragment.setArguments(args);
        return addOptionBusFragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_bus;
    }

    @Override
    protected AddMarkerRequest buildAddMarkerRequest() {
        // The stop name is sent as the marker name; the address, description and phone values come
        // from inherited fields, as in the other add-option forms.
        return new AddMarkerRequest.Builder()
                .setMarkerTypeCode("BUSSTOP")
                .setName(inputViewStop.getTextInput())
                .setShTuyen(inputViewCodeOfRoutes.getTextInput())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .setPhone(inputViewContact.getTextInput())
                .build();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Inherited set-up runs before checker is attached to either field.
        super.initViews(view, savedInstanceState);
        setTitle(AppResources.getInstance().getString(R.string.title_add_option_add_bus_station));

        inputViewStop.setChecking(checker);
        inputViewCodeOfRoutes.setChecking(checker);
    }

}

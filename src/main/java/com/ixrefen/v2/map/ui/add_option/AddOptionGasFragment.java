package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class AddOptionGasFragment extends BaseAddOptionFragment {

    IosSwitchButton swGas247;

    RadioButton radioBtGasE95;

    RadioButton radioBtGasE95A95;

    private String selectedGasTypes;

    public static AddOptionGasFragment newInstance(LatLng destination) {
        AddOptionGasFragment addOptionGasFragment = new AddOptionGasFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        addOptionGasFragment.setArguments(args);
        return addOptionGasFragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_gas;
    }

    @Override
    protected AddMarkerRequest buildAddMarkerRequest() {
        if (swGas247.isChecked()) {
            selectedGasTypes = selectedGasTypes + ",24/7";
        }

        return new AddMarkerRequest.Builder()
                .setName("Trạm xăng")
                .setMarkerTypeCode("XD")
                .setLookType(selectedGasTypes)
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setAllOfDay(swGas247.isChecked())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .setPhone(inputViewContact.getTextInput())
                .build();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_gas_e95: {
                radioBtGasE95.setChecked(true);
                radioBtGasE95A95.setChecked(false);
                selectedGasTypes = "E5";
            }
            break;
            case R.id.layout_gas_e95_a95: {
                radioBtGasE95.setChecked(false);
                radioBtGasE95A95.setChecked(true);
                selectedGasTypes = "E5,A95";
            }
            break;
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setTitle(AppResources.getInstance().getString(R.string.title_add_option_add_gas_station));

        radioBtGasE95A95.setChecked(true);
        selectedGasTypes = "E5,A95";
    }

}

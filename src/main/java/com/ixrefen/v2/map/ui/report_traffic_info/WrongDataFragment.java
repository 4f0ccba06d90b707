/*
 * Collects a wrong-data report for one map point and turns it into an AddMarkerRequest.
 * newInstance packs the point, the report type and the gas flag into the arguments, and initData
 * reads the gas flag back after the base class has handled its own arguments. initViews shows the
 * gas section only for gas stations. buildRequest reads the chosen option, the address, the point
 * and the note, and adds the fuel and opening-hours fields for gas stations.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.widget.SingeChoiceView;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Report wrong map data ("SDL") at the point: what is wrong (no longer active, wrong position, wrong
 * information) and a note; for a gas station also which fuel it has and whether it opens 24/7 (one at least).
 */
public class WrongDataFragment extends BaseReportTrafficInfoFragment {
    SingeChoiceView singleChoiceView;
    CustomFontEditText edDescription;
    View layoutGas;
    CheckBox cbGasActive247;
    CheckBox cbGasHasA95;

    /**
     * Read from the "is_gas" argument in initData; it decides both whether the gas section is
     * shown and whether buildRequest adds the fuel and 24/7 fields.
     */
    private boolean isGas;

    public static WrongDataFragment newInstance(LatLng destination, String type, boolean isGas) {
        WrongDataFragment fragment = new WrongDataFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        args.putString("traffic_type", type);
        args.putBoolean("is_gas", isGas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        isGas = arguments.getBoolean("is_gas");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_wrong_data;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_wrong_data));
        singleChoiceView.setChecking(photoHelper);
        if (isGas) {
            ViewUtils.show(layoutGas);
            photoHelper.put("gas", null);
            // Each listener looks at the other box before clearing the entry
            cbGasHasA95.setOnCheckedChangeListener(new GasActive247CheckedListener(this));
            cbGasActive247.setOnCheckedChangeListener(new GasHasA95CheckedListener(this));
        } else {
            ViewUtils.hide(layoutGas);
        }
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder builder = new AddMarkerRequest.Builder();
        if (isGas) {
            // Fuel types go as one comma-separated string: "E5,A95" when the A95 box is ticked,
            // otherwise "E5" alone; the 24/7 flag is the box state as it is.
            builder.setAllOfDay(cbGasActive247.isChecked())
                    .setLookType(cbGasHasA95.isChecked() ? "E5,A95" : "E5");
        }
        // The chosen option becomes the request name and the note becomes the review text; an
        // untouched note is sent as an empty string.
        return builder.setName(singleChoiceView.getData())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .build();
    }
}

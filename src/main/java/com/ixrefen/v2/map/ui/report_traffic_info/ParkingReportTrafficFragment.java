/*
 * Collects a parking report: the user picks car or motorbike in selectReportCar and enters a fee.
 * buildRequest files that fee as the car or the motorbike price, then adds the fixed name, the
 * address and the coordinates. initViews fills the selector, and the codes it uses must match the
 * switch cases in buildRequest.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ParkingReportTrafficFragment extends BaseReportTrafficInfoFragment {
    SelectTypeReportTrafficView selectReportCar;

    public static ParkingReportTrafficFragment newInstance(LatLng position, String type) {
        ParkingReportTrafficFragment fragment = new ParkingReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", position);
        args.putString("traffic_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder request = new AddMarkerRequest.Builder();
        // The fee is read once, before the switch, and is used only by the case that matches.
        int fee = selectReportCar.getFee();
        // "CAR" sets the car price and "BIKE" the motorbike price; any other code sets neither
        // price, and a null code would make the string switch throw NullPointerException.
        switch (selectReportCar.getCurrentTypeCode()) {
            case "CAR":
                request.setParkingCarPrice(fee);
                break;
            case "BIKE":
                request.setParkingMotoPrice(fee);
                break;
        }

        return request.setName("Đỗ xe")
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .build();
    }

    @Override
    protected void initViews(View layout, Bundle savedInstanceState) {
        super.initViews(layout, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_parking));
        List<TrafficOption> carOps = new ArrayList<>();
        // "CAR" and "BIKE" are the exact values buildRequest switches on. Car is added first with
        // flag true, and motorbike with false.
        carOps.add(new TrafficOption(getContext().getString(R.string.type_car), "CAR", true));
        carOps.add(new TrafficOption(getContext().getString(R.string.type_motorbike), "BIKE", false));
        selectReportCar.populateTypes(carOps);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_parking;
    }
}

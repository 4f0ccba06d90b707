/*
 * Collects a road-ban report for one vehicle type. The user picks a start place, an end place, a
 * start day and hour, and an end day and hour, and buildRequest turns these into an
 * AddMarkerRequest. Picked places arrive through onResponseAddress, which fills startPoint or
 * endPoint depending on pickingStart and shows the place name in tvHead or tvEnd. initViews and
 * buildRequest both switch on vehicleType, which initData reads from the fragment arguments.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.model.PlaceItem;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.ForbiddenTimeAdapter;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;

public class ForbiddenRoadReportTrafficFragment  extends BaseReportTrafficInfoFragment {

    /**
     * Holds the "vehicle" argument, expected to be "CAR", "TAXI" or "TRUCK". It drives the toolbar
     * title, the request name and the single vehicle type sent.
     */
    private String vehicleType;

    /**
     * Coordinates of the picked start and end places. buildRequest reads both, so both have to be
     * picked before a request is built.
     */
    LatLng startPoint;
    LatLng endPoint;

    CustomFontTextView tvHead;
    CustomFontTextView tvEnd;
    AppCompatSpinner spinnerStartHour;
    AppCompatSpinner spinnerStartDay;
    AppCompatSpinner spinnerEndHour;
    AppCompatSpinner spinnerEndtDay;

    /**
     * Chooses which end onResponseAddress fills: true fills the start place, false fills the end
     * place.
     */
    boolean pickingStart;

    /**
     * Of the three argument keys, only "vehicle" is read in this class, by initData, so the
     * fragment is expected to be built through this factory.
     */
    public static ForbiddenRoadReportTrafficFragment newInstance(LatLng destination, String trafficType, String vehicleType) {
        ForbiddenRoadReportTrafficFragment fragment = new ForbiddenRoadReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        args.putString("traffic_type", trafficType);
        args.putString("vehicle", vehicleType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(Bundle bundle) {
        // The base setup runs first, then the vehicle type is taken from the same bundle.
        super.initData(bundle);
        vehicleType = bundle.getString("vehicle");

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_forbidden;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Clear the start and end addresses kept from an earlier report
        photoHelper.clearValue("key_start_fobidden");
        photoHelper.clearValue("key_end_fobidden");

        // A value other than the three cases leaves the toolbar title unset, unlike buildRequest,
        // which falls back to the car name.
        switch (vehicleType){
            case "CAR":
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_banning_car));
                break;
            case "TAXI":
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_banning_taxi));
                break;
            case "TRUCK":
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_banning_truck));
                break;
        }

        // The start and end fields get separate listeners, each holding this fragment.
        tvHead.setOnClickListener(new ChooseStartClickListener(this));
        tvEnd.setOnClickListener(new ChooseEndClickListener(this));

        // Both day spinners get an adapter built with 1 and both hour spinners one built with 2,
        // so start and end use matching lists.
        spinnerStartDay.setAdapter(new ForbiddenTimeAdapter(1));
        spinnerStartHour.setAdapter(new ForbiddenTimeAdapter(2));
        spinnerEndtDay.setAdapter(new ForbiddenTimeAdapter(1));
        spinnerEndHour.setAdapter(new ForbiddenTimeAdapter(2));
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder requestBuilder = new AddMarkerRequest.Builder();
        // Each spinner's current item is cast to TrafficOption, the type its adapter is expected
        // to hold. Days are sent as getOrder() and hours as getHours().
        TrafficOption startDayOption = (TrafficOption) spinnerStartDay.getSelectedItem();
        TrafficOption startHourOption = (TrafficOption) spinnerStartHour.getSelectedItem();
        TrafficOption endDayOption = (TrafficOption) spinnerEndtDay.getSelectedItem();
        TrafficOption endHourOption = (TrafficOption) spinnerEndHour.getSelectedItem();

        String name;
        // An unknown value falls back to the car name. For example, "BUS" would be sent with the
        // car-ban name while forVehicleTypes still carries "BUS".
        switch (vehicleType){
            case "CAR":
                name = "Cấm ô tô";
                break;
            case "TAXI":
                name = "Cấm taxi";
                break;
            case "TRUCK":
                name = "Cấm xe tải";
                break;
            default:
                name = "Cấm ô tô";
                break;
        }
        // startPoint and endPoint must both be set by this point. vehicleType is wrapped in a
        // one-element list, and the start hour becomes the open hour while the end hour becomes
        // the close hour.
        return requestBuilder.setStartPointLat(startPoint.getLatitude()).setStartPointLng(startPoint.getLongitude())
                .setName(name)
                .forVehicleTypes(Arrays.asList(vehicleType))
                .setEndPointLat(endPoint.getLatitude()).setEndPointLng(endPoint.getLongitude())
                .setDayStart(startDayOption.getOrder()).setOpenHour(startHourOption.getHours())
                .setDayEnd(endDayOption.getOrder()).setCloseHour(endHourOption.getHours())
                .build();
    }

    @Override
    public void onResponseAddress(PlaceItem response) {
        // The picked name is stored under the same key that initViews clears, so a new report
        // starts without the earlier addresses.
        if(pickingStart){
            photoHelper.put("key_start_fobidden", response.getName());
            startPoint = response.getLatLng();
            tvHead.setText(response.getName());
        }else{
            photoHelper.put("key_end_fobidden", response.getName());
            endPoint = response.getLatLng();
            tvEnd.setText(response.getName());
        }
    }
}

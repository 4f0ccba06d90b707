/*
 * Builds a traffic-jam or road-repair report. initViews sets the title from trafficType and fills
 * two selectors with fixed options, and buildRequest reads the chosen codes back into an
 * AddMarkerRequest placed at destination. The lane selector decides setInRoadLane, and the
 * severity selector supplies both the jam status code and the free-text description.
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

public class JamReportTrafficFragment extends BaseReportTrafficInfoFragment {


    SelectTypeReportTrafficView selectReportLane;
    SelectTypeReportTrafficView selectReportSerious;

    /**
     * Only the destination and traffic type are passed; trafficType is expected to be "TD" or
     * "RBD".
     */
    public static JamReportTrafficFragment newInstance(LatLng destination, String trafficType) {
        JamReportTrafficFragment fragment = new JamReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        args.putString("traffic_type", trafficType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_jam;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // Any other traffic type leaves the toolbar title unset.
        switch (trafficType) {
            case "TD":
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_jam));
                break;
            case "RBD":
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_repair_road));
                break;
        }

        // buildRequest matches on these codes, so a renamed code must change in both places. The
        // third argument is true only for the same-way lane and for the "HIGH" option.
        List<TrafficOption> laneTypes = new ArrayList<>();
        laneTypes.add(new TrafficOption(getContext().getString(R.string.type_opposite_lane), "lan_nguoc_chieu", false));
        laneTypes.add(new TrafficOption(getContext().getString(R.string.type_same_way), "lan_cung_chieu", true));

        List<TrafficOption> seriousTypes = new ArrayList<>();
        seriousTypes.add(new TrafficOption(getContext().getString(R.string.type_can_go_through), "LOW", false));
        seriousTypes.add(new TrafficOption(getContext().getString(R.string.type_causing_jams), "HIGH", true));
        seriousTypes.add(new TrafficOption(getContext().getString(R.string.type_causing_serious_jams), "HIGHEST", false));

        selectReportLane.populateTypes(laneTypes);
        selectReportSerious.populateTypes(seriousTypes);


    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder requestBuilder = new AddMarkerRequest.Builder();
        // Opposite lane maps to false and same way to true. Any other code leaves setInRoadLane
        // uncalled.
        switch (selectReportLane.getCurrentTypeCode()) {
            case "lan_nguoc_chieu":
                requestBuilder.setInRoadLane(false);
                break;
            case "lan_cung_chieu":
                requestBuilder.setInRoadLane(true);
                break;
        }
        // The severity code ("LOW", "HIGH" or "HIGHEST") is sent as-is, and the text typed in the
        // severity selector becomes the review description.
        return requestBuilder.setTrafficJamStatus(selectReportSerious.getCurrentTypeCode())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(selectReportSerious.getTextInput())
                .build();
    }
}

package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class RepairRoadReportTrafficFragment extends BaseReportTrafficInfoFragment {
    SelectTypeReportTrafficView selectReportLane;
    SelectTypeReportTrafficView selectReportSerious;

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder request = new AddMarkerRequest.Builder();
        switch (selectReportLane.getCurrentTypeCode()) {
            case "lan_cung_chieu":
                request.setInRoadLane(true);
                break;
            case "lan_nguoc_chieu":
                request.setInRoadLane(false);
                break;
        }
        return request.setTrafficJamStatus(selectReportLane.getCurrentTypeCode())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(selectReportSerious.getTextInput())
                .setName("Sửa đường")
                .build();
    }

    @Override
    protected void initViews(View layout, Bundle savedInstanceState) {
        super.initViews(layout, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_repair_road));
        List<TrafficOption> laneOps = new ArrayList<>();
        laneOps.add(new TrafficOption(getContext().getString(R.string.type_opposite_lane), "lan_nguoc_chieu", false));
        laneOps.add(new TrafficOption(getContext().getString(R.string.type_same_way), "lan_cung_chieu", true));
        List<TrafficOption> seriousOps = new ArrayList<>();
        seriousOps.add(new TrafficOption(getContext().getString(R.string.type_can_go_through), "LOW", false));
        seriousOps.add(new TrafficOption(getContext().getString(R.string.type_causing_jams), "HIGH", true));
        seriousOps.add(new TrafficOption(getContext().getString(R.string.type_causing_serious_jams), "HIGHEST", false));
        selectReportLane.populateTypes(laneOps);
        selectReportSerious.populateTypes(seriousOps);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_repair_road;
    }
}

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

public class FloodedRoadReportTrafficFragment extends BaseReportTrafficInfoFragment {
    SelectTypeReportTrafficView selectReportLane;
    SelectTypeReportTrafficView selectReportSerious;

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder builder = new AddMarkerRequest.Builder();
        String currentTypeCode = this.selectReportLane.getCurrentTypeCode();
        char typeIndex = 65535;
        int hashCode = currentTypeCode.hashCode();
        if (hashCode != 56043103) {
            if (hashCode == 121297702 && currentTypeCode.equals("lan_cung_chieu")) {
                typeIndex = 1;
            }
        } else if (currentTypeCode.equals("lan_nguoc_chieu")) {
            typeIndex = 0;
        }
        switch (typeIndex) {
            case 0:
                builder.setInRoadLane(false);
                break;
            case 1:
                builder.setInRoadLane(true);
                break;
        }
        return builder.setTrafficJamStatus(this.selectReportLane.getCurrentTypeCode()).setDescriptionAddess(this.mAddressView.getAddress())
                .setLocationLat(this.destination.getLatitude()).setLocationLng(this.destination.getLongitude())
                .setDescriptionInfoReview(this.selectReportSerious.getTextInput()).build();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_flooded;
    }

    @Override
    protected void initViews(View view, Bundle saveInstance) {
        super.initViews(view, saveInstance);
        setupToolbar(AppResources.getInstance().getString(R.string.label_report_others_flooded));
        List<TrafficOption> trafficOptionList = new ArrayList<>();
        List<TrafficOption> serious = new ArrayList<>();
        trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_opposite_lane), "lan_nguoc_chieu", false));
        trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_same_way), "lan_cung_chieu", true));
        serious.add(new TrafficOption(getContext().getString(R.string.type_can_go_through), "LOW", false));
        serious.add(new TrafficOption(getContext().getString(R.string.type_causing_jams), "HIGH", true));
        serious.add(new TrafficOption(getContext().getString(R.string.type_causing_serious_jams), "HIGHEST", false));
        this.selectReportLane.populateTypes(trafficOptionList);
        this.selectReportSerious.populateTypes(serious);
    }
}

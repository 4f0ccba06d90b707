/*
 * Report screen for bot prices at a map location. initViews fills the type selector with the CAR,
 * BUS and TRUCK codes. buildRequest puts the entered fee into the price setter that matches the
 * selected code, and adds the address and destination coordinates.
 */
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

public class BotReportTrafficFragment extends BaseReportTrafficInfoFragment {
    SelectTypeReportTrafficView selectReportCar;

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder builder = new AddMarkerRequest.Builder();
        int fee = this.selectReportCar.getFee();
        String currentTypeCode = this.selectReportCar.getCurrentTypeCode();
        // 65535 marks "no match": the switch has no case for it, so an unknown type code sets no
        // price.
        char typeIndex = 65535;
        // The hash comparisons only narrow the candidates and equals decides, so a colliding
        // string cannot select a type. A null type code throws here.
        int hashCode = currentTypeCode.hashCode();
        if (hashCode != 66144) {
            if (hashCode != 66484) {
                if (hashCode == 80102463) {
                    if (currentTypeCode.equals("TRUCK")) {
                        typeIndex = 2;
                    }
                }
            } else if (currentTypeCode.equals("CAR")) {
                typeIndex = 0;
            }
        } else if (currentTypeCode.equals("BUS")) {
            typeIndex = 1;
        }
        switch (typeIndex) {
            case 0:
                builder.setBotCarPrice(fee);
                break;
            case 1:
                builder.setBotBusPrice(fee);
                break;
            case 2:
                builder.setBotContainerPrice(fee);
                break;
        }
        // Worked case: code TRUCK with fee 20 gives typeIndex 2 and setBotContainerPrice(20).
        // destination must be non-null here, or this line throws.
        return builder.setDescriptionAddess(this.mAddressView.getAddress()).setLocationLat(this.destination.getLatitude()).setLocationLng(this.destination.getLongitude()).build();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_bot;
    }

    @Override
    protected void initViews(View view, Bundle saveInstance) {
        super.initViews(view, saveInstance);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_bot));
        List<TrafficOption> trafficOptionList = new ArrayList<>();
        // These codes must equal the strings tested in buildRequest; any other code leaves the fee
        // unsent.
        trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_child_car), "CAR", true));
        trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_passenger_car), "BUS", false));
        trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_contrainer_truck), "TRUCK", false));
        this.selectReportCar.populateTypes(trafficOptionList);
    }
}

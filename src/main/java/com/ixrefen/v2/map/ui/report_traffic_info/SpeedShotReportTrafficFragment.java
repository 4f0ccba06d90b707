/*
 * Builds the speed-gun AddMarkerRequest from the form. initViews sets the toolbar title and fills
 * the lane selector with two options. buildRequest reads the selected lane, the address view, the
 * destination point and the note text. The lane codes given in initViews are the same strings
 * buildRequest switches on, so the two must change together.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Report a speed gun ("BTD") at the point: the lane it watches and a note. */
public class SpeedShotReportTrafficFragment extends BaseReportTrafficInfoFragment {
    CustomFontEditText edDescription;
    SelectTypeReportTrafficView selectReportLane;

    /**
     * buildRequest reads the coordinates of destination, so a null destination fails there.
     */
    public static SpeedShotReportTrafficFragment newInstance(LatLng destination, String type) {
        SpeedShotReportTrafficFragment fragment = new SpeedShotReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        args.putString("traffic_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder builder = new AddMarkerRequest.Builder();
        // getCurrentTypeCode() must not return null, because a switch on a null String throws. Any
        // code other than the two below leaves the in-road-lane flag unset.
        switch (selectReportLane.getCurrentTypeCode()) {
            case "lan_nguoc_chieu":
                // The opposite lane maps to false and the same-direction lane to true.
                builder.setInRoadLane(false);
                break;
            case "lan_cung_chieu":
                builder.setInRoadLane(true);
                break;
        }
        return builder.setName("Bắn tốc độ")
                .setSpeedGunHere(true)
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .build();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_speed_shot;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_speed_gun));
        List<TrafficOption> laneTypes = new ArrayList<>();
        laneTypes.add(new TrafficOption(getContext().getString(R.string.type_opposite_lane), "lan_nguoc_chieu", false));
        laneTypes.add(new TrafficOption(getContext().getString(R.string.type_same_way), "lan_cung_chieu", true));
        selectReportLane.populateTypes(laneTypes);
    }
}

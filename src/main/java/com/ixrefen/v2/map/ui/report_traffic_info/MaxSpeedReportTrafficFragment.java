/*
 * Builds a speed-limit report. initViews shows a horizontal list of speeds whose selection
 * listener is handed this fragment. buildRequest then sends the current speed at destination, with
 * the address from mAddressView.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.MaxSpeedAdapter;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MaxSpeedReportTrafficFragment extends BaseReportTrafficInfoFragment {

    public static MaxSpeedReportTrafficFragment newInstance(LatLng destination, String trafficType) {
        MaxSpeedReportTrafficFragment fragment = new MaxSpeedReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        args.putString("traffic_type", trafficType);
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView recyclerSpeed;
    /**
     * Starts at 30. If it is never changed, the request is named "Giới hạn tốc độ 30 km/h" and
     * carries a moving speed of 30.
     */
    int speed = 30;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_max_speed;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_max_speed));

        MaxSpeedAdapter adapter = new MaxSpeedAdapter();
        adapter.setOnSpeedSelectedListener(new MaxSpeedSelectListener(this));
        recyclerSpeed.setAdapter(adapter);
        // The list scrolls horizontally and is not reversed; setHasFixedSize tells the
        // RecyclerView that its own size does not depend on the adapter contents.
        recyclerSpeed.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerSpeed.setHasFixedSize(true);
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        AddMarkerRequest.Builder requestBuilder = new AddMarkerRequest.Builder();
        // speed is read once at build time, so the name and setMovingSpeed carry the same value.
        return requestBuilder.setName("Giới hạn tốc độ " + speed + " km/h")
                .setMovingSpeed(speed)
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .build();
    }
}

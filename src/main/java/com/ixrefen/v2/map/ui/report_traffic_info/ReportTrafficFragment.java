/*
 * Shows the list of report kinds for one map position and opens the matching report screen on tap.
 * newInstance stores the position under "position", and initData reads it back into destination.
 * onClick passes destination with a type code to the chosen report fragment's newInstance, then
 * swaps that fragment into report_traffic_container through navigate. The add-location option
 * starts AddOptionActivity instead. Taps are debounced through lastClickTime, so a quick double
 * tap opens only one screen.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.ixrefen.v2.map.ui.add_option.AddOptionActivity;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class ReportTrafficFragment extends BaseFragment {
    private LatLng destination;

    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds; it stays 0 until a tap is
     * accepted.
     */
    private long lastClickTime = 0;

    public static ReportTrafficFragment newInstance(LatLng position) {
        ReportTrafficFragment reportTrafficFragment = new ReportTrafficFragment();
        Bundle bundle = new Bundle();
        // The key is "position", not the "destination" key used by the report fragments, and
        // initData must read the same key.
        bundle.putParcelable("position", position);
        reportTrafficFragment.setArguments(bundle);
        return reportTrafficFragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        destination = getArguments().getParcelable("position");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setToolbar(getString(R.string.title_report_list), true);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; navigation is handled directly in onClick.
        return null;
    }

    public void onClick(View view) {
        // Ignore repeated taps within 500 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        // Only accepted taps update this time, so the window counts from the last accepted tap.
        // For taps at 10000, 10300 and 10600 ms, the one at 10300 is dropped (300 < 500) and the
        // one at 10600 is accepted (600 ≥ 500). The time is set before the switch, so a tap on an
        // id with no case still starts a window. elapsedRealtime counts from boot and does not
        // jump when the wall clock changes.
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.iv_add_location:
                // Starts another activity with the position instead of navigating inside
                // report_traffic_container.
                AddOptionActivity.start(getContext(), destination);
                break;

            case R.id.iv_report_location:
                // The remaining cases all follow these steps: a builder targeting
                // report_traffic_container, a report fragment built from destination and a type
                // code, that fragment's simple class name as title, then navigate. This one opens
                // WrongDataFragment with code "SDL" and false as its third argument.
                FragmentOptions.FragmentOptionsBuilder builder1 = new FragmentOptions.FragmentOptionsBuilder();
                builder1.setLayoutId(R.id.report_traffic_container);
                builder1.setTargetFragment(WrongDataFragment.newInstance(destination, "SDL", false));
                builder1.setTitle(WrongDataFragment.class.getSimpleName());
                navigate(builder1.build());
                break;

            case R.id.iv_report_banning_car:
                FragmentOptions.FragmentOptionsBuilder builder2 = new FragmentOptions.FragmentOptionsBuilder();
                builder2.setLayoutId(R.id.report_traffic_container);
                // The three ban options open the same fragment with code "OC" and differ only in
                // the vehicle code: "CAR", "TAXI" or "TRUCK".
                builder2.setTargetFragment(ForbiddenRoadReportTrafficFragment.newInstance(destination, "OC", "CAR"));
                builder2.setTitle(ForbiddenRoadReportTrafficFragment.class.getSimpleName());
                navigate(builder2.build());
                break;

            case R.id.iv_report_banning_taxi:
                FragmentOptions.FragmentOptionsBuilder builder3 = new FragmentOptions.FragmentOptionsBuilder();
                builder3.setLayoutId(R.id.report_traffic_container);
                builder3.setTargetFragment(ForbiddenRoadReportTrafficFragment.newInstance(destination, "OC", "TAXI"));
                builder3.setTitle(ForbiddenRoadReportTrafficFragment.class.getSimpleName());
                navigate(builder3.build());
                break;

            case R.id.iv_report_banning_truck:
                FragmentOptions.FragmentOptionsBuilder builder4 = new FragmentOptions.FragmentOptionsBuilder();
                builder4.setLayoutId(R.id.report_traffic_container);
                builder4.setTargetFragment(ForbiddenRoadReportTrafficFragment.newInstance(destination, "OC", "TRUCK"));
                builder4.setTitle(ForbiddenRoadReportTrafficFragment.class.getSimpleName());
                navigate(builder4.build());
                break;

            case R.id.iv_gun_speed:
                FragmentOptions.FragmentOptionsBuilder builder5 = new FragmentOptions.FragmentOptionsBuilder();
                builder5.setLayoutId(R.id.report_traffic_container);
                builder5.setTargetFragment(SpeedShotReportTrafficFragment.newInstance(destination, "BTD"));
                builder5.setTitle(SpeedShotReportTrafficFragment.class.getSimpleName());
                navigate(builder5.build());
                break;

            case R.id.iv_max_speed:
                FragmentOptions.FragmentOptionsBuilder builder6 = new FragmentOptions.FragmentOptionsBuilder();
                builder6.setLayoutId(R.id.report_traffic_container);
                builder6.setTargetFragment(MaxSpeedReportTrafficFragment.newInstance(destination, "GTD"));
                builder6.setTitle(MaxSpeedReportTrafficFragment.class.getSimpleName());
                navigate(builder6.build());
                break;

            case R.id.iv_jam:
                FragmentOptions.FragmentOptionsBuilder builder7 = new FragmentOptions.FragmentOptionsBuilder();
                builder7.setLayoutId(R.id.report_traffic_container);
                builder7.setTargetFragment(JamReportTrafficFragment.newInstance(destination, "TD"));
                builder7.setTitle(JamReportTrafficFragment.class.getSimpleName());
                navigate(builder7.build());
                break;

            case R.id.iv_camera:
                FragmentOptions.FragmentOptionsBuilder builder8 = new FragmentOptions.FragmentOptionsBuilder();
                builder8.setLayoutId(R.id.report_traffic_container);
                builder8.setTargetFragment(CameraReportTrafficFragment.newInstance(destination, "CMR"));
                builder8.setTitle(CameraReportTrafficFragment.class.getSimpleName());
                navigate(builder8.build());
                break;

            case R.id.iv_parking:
                FragmentOptions.FragmentOptionsBuilder builder9 = new FragmentOptions.FragmentOptionsBuilder();
                builder9.setLayoutId(R.id.report_traffic_container);
                // "DX" reaches ParkingReportTrafficFragment as its traffic_type argument; the car
                // or motorbike choice is made later inside that screen.
                builder9.setTargetFragment(ParkingReportTrafficFragment.newInstance(destination, "DX"));
                builder9.setTitle(ParkingReportTrafficFragment.class.getSimpleName());
                navigate(builder9.build());
                break;

            case R.id.iv_fix_road:
                FragmentOptions.FragmentOptionsBuilder builder10 = new FragmentOptions.FragmentOptionsBuilder();
                builder10.setLayoutId(R.id.report_traffic_container);
                // Uses the same fragment class and title as the jam option and differs only in the
                // code, "RBD" instead of "TD".
                builder10.setTargetFragment(JamReportTrafficFragment.newInstance(destination, "RBD"));
                builder10.setTitle(JamReportTrafficFragment.class.getSimpleName());
                navigate(builder10.build());
                break;

            case R.id.iv_others:
                FragmentOptions.FragmentOptionsBuilder builder11 = new FragmentOptions.FragmentOptionsBuilder();
                builder11.setLayoutId(R.id.report_traffic_container);
                // "CY" matches the category that OthersReportTrafficFragment preselects in
                // initViews, so the passed code and the initial highlight agree.
                builder11.setTargetFragment(OthersReportTrafficFragment.newInstance(destination, "CY"));
                builder11.setTitle(OthersReportTrafficFragment.class.getSimpleName());
                navigate(builder11.build());
                break;
        }
    }
}

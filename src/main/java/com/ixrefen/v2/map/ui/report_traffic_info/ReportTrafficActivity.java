/*
 * Hosts the traffic report screens in one container layout. start packs the position and an isNavi
 * flag into the intent extras. On first creation, initContent shows ReportTrafficFragment unless
 * isNavi is true, and it logs an analytics event in both cases.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class ReportTrafficActivity extends BaseActivity {
    public static void start(Context context, LatLng position, boolean isNavi) {
        Intent intent = new Intent(context, ReportTrafficActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("destination", position);
        bundle.putBoolean("isNavi", isNavi);
        // initContent reads both values back through getExtras, so an intent built without these
        // extras would leave getExtras null there.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_traffic;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // After recreation savedInstanceState is non-null and the fragment manager restores its
        // fragments, so nothing is added or logged again.
        if (savedInstanceState == null) {
            LatLng destination = getIntent().getExtras().getParcelable("destination");

            if (!getIntent().getExtras().getBoolean("isNavi")) {
                // Looks for a fragment tagged with the class's simple name, the same string given
                // to setTitle below, so an existing list fragment is not added twice.
                if (getSupportFragmentManager().findFragmentByTag(ReportTrafficFragment.class.getSimpleName()) == null) {
                    FragmentNavigation.Builder builder = new FragmentNavigation.Builder();
                    builder.setLayoutId(R.id.report_traffic_container);
                    builder.setTargetFragment(ReportTrafficFragment.newInstance(destination));
                    builder.setTitle(ReportTrafficFragment.class.getSimpleName());
                    showFragment(builder.build());
                }
            }
            FirebaseAnalytics.getInstance(this).logEvent("Thêm_Cảnh_Báo", null);
        }
    }
}

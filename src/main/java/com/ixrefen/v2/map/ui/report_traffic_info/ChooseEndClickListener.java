/*
 * Click handler that opens a map picker in the fragment's child container so the user can set the
 * end point of a forbidden road report. It works only once a start point has been chosen.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

class ChooseEndClickListener implements View.OnClickListener {
    final ForbiddenRoadReportTrafficFragment fragment;

    ChooseEndClickListener(ForbiddenRoadReportTrafficFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The end point can only be picked once a start point exists
        if (fragment.startPoint != null) {
            // Marks this picker session as one for the end point; the choose-start handler sets
            // the same flag to true.
            fragment.pickingStart = false;
            // The picker opens at the existing end point, or at the start point when no end has
            // been picked yet.
            LatLng latLng = fragment.endPoint != null ? fragment.endPoint : fragment.startPoint;
            AddOptionMapFragment f = AddOptionMapFragment.newInstanceForRoad(fragment.startPoint,
                    latLng, true, false);
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setTargetFragment(f);
            builder.setTitle(AddOptionMapFragment.class.getSimpleName());
            builder.setLayoutId(R.id.fragmentChildContainer);
            fragment.navigate(builder.build());
        } else {
            // With no start point, nothing is opened and a short toast asks the user to choose one
            // first.
            ToastUtil.showShortToast(fragment.getString(R.string.msg_need_choose_des_start));
        }
    }
}

/*
 * Click handler that opens a map picker in the fragment's child container for choosing the start
 * point of a forbidden road report. Unlike the end-point handler, it needs no earlier selection.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

class ChooseStartClickListener implements View.OnClickListener {
    final ForbiddenRoadReportTrafficFragment fragment;

    ChooseStartClickListener(ForbiddenRoadReportTrafficFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Marks this picker session as choosing the start; the end-point handler resets the flag
        // to false.
        fragment.pickingStart = true;
        // Start the picker at the chosen start point, or at the destination if none is chosen yet
        LatLng latLng = fragment.startPoint != null ? fragment.startPoint : fragment.destination;

        // The current end point is passed along unchanged and may still be null at this stage.
        AddOptionMapFragment f = AddOptionMapFragment.newInstanceForRoad(latLng,
                fragment.endPoint, true, true);
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTargetFragment(f);
        builder.setTitle(AddOptionMapFragment.class.getSimpleName());
        builder.setLayoutId(R.id.fragmentChildContainer);
        fragment.navigate(builder.build());
    }
}

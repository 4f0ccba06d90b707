/*
 * Builds a free-text hazard report. initViews picks a marker name and toolbar title from
 * trafficType and fills edNote with a fixed label. buildRequest then sends the name, the text of
 * edDescription and the address at destination.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class NoteReportTrafficFragment extends BaseReportTrafficInfoFragment {

    /**
     * Set only when trafficType is "NH", "TN", "NL" or "CY"; for any other code, the request is
     * built with a null name.
     */
    String name = null;

    CustomFontEditText edNote;
    CustomFontEditText edDescription;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_note_navigation;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // All four cases put the same label in edNote; only the name and toolbar title differ.
        switch (trafficType) {
            case "NH":
                name = "Nguy hiểm";
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_warning));
                edNote.setText(AppResources.getInstance().getString(R.string.label_report_others_note));
                break;
            case "TN":
                name = "Tai nạn";
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_accident));
                edNote.setText(AppResources.getInstance().getString(R.string.label_report_others_note));
                break;
            case "NL":
                name = "Ngập lụt";
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_flooded));
                edNote.setText(AppResources.getInstance().getString(R.string.label_report_others_note));
                break;
            case "CY":
                name = "Chú ý";
                setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_other));
                edNote.setText(AppResources.getInstance().getString(R.string.label_report_others_note));
                break;

        }


    }

    @Override
    protected AddMarkerRequest buildRequest() {
        // The description is read from edDescription at submit time, and the location comes from
        // destination.
        return new AddMarkerRequest.Builder().setName(name)
                .setDescriptionInfoReview(edDescription.getText().toString())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .build();
    }
}

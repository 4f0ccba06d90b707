/*
 * Shows a form for a general road alert: the user picks one of four categories, with the note
 * category preselected, and types a description, and the result becomes a marker request. Tapping
 * a category calls onClick, which resets every highlight through clearSelection. It then
 * highlights the tapped layout and text, copies that label into edNote and stores the matching
 * markerName and trafficType. buildRequest later combines markerName with the edDescription text,
 * the address view and the destination. The views are written by the companion binding class, so
 * they are null before binding and after unbind.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class OthersReportTrafficFragment extends BaseReportTrafficInfoFragment {
    /**
     * Starts as the name of the preselected note category that initViews highlights; each accepted
     * onClick overwrites it.
     */
    String markerName = "Chú ý";

    CustomFontEditText edNote;

    CustomFontEditText edDescription;

    View layoutWarning;

    View layoutAccident;

    View layoutFlooded;

    View layoutNote;

    CustomFontTextView tvWarning;
    CustomFontTextView tvAccident;
    CustomFontTextView tvFlooded;
    CustomFontTextView tvNote;

    /**
     * Puts the position and type code under the argument keys "destination" and "traffic_type" for
     * the base fragment to read.
     */
    public static OthersReportTrafficFragment newInstance(LatLng position, String type) {
        OthersReportTrafficFragment fragment = new OthersReportTrafficFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", position);
        args.putString("traffic_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddMarkerRequest buildRequest() {
        // Only the name, the edDescription text, the address and the coordinates go into the
        // request; neither trafficType nor the edNote text is read here.
        return new AddMarkerRequest.Builder()
                .setName(markerName)
                .setDescriptionInfoReview(edDescription.getText().toString())
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .build();
    }

    public void onClick(View view) {
        // Clearing first keeps exactly one category highlighted. An id outside the four cases
        // leaves nothing highlighted and keeps the previous markerName and trafficType.
        clearSelection();
        switch (view.getId()) {
            case R.id.layout_warning:
                layoutWarning.setSelected(true);
                tvWarning.setSelected(true);
                edNote.setText(tvWarning.getText());
                markerName = "Nguy hiểm";
                trafficType = "NH";
                break;
            case R.id.layout_accident:
                layoutAccident.setSelected(true);
                tvAccident.setSelected(true);
                edNote.setText(tvAccident.getText());
                markerName = "Tai nạn";
                trafficType = "TN";
                break;
            case R.id.layout_flooded:
                layoutFlooded.setSelected(true);
                tvFlooded.setSelected(true);
                edNote.setText(tvFlooded.getText());
                markerName = "Ngập lụt";
                trafficType = "NL";
                break;
            case R.id.layout_note:
                layoutNote.setSelected(true);
                tvNote.setSelected(true);
                edNote.setText(tvNote.getText());
                markerName = "Chú ý";
                trafficType = "CY";
                break;
        }
    }

    /**
     * Resets both the layout and its text view for all four categories, because onClick highlights
     * them in pairs.
     */
    private void clearSelection() {
        layoutAccident.setSelected(false);
        layoutWarning.setSelected(false);
        layoutFlooded.setSelected(false);
        layoutNote.setSelected(false);
        tvAccident.setSelected(false);
        tvNote.setSelected(false);
        tvFlooded.setSelected(false);
        tvWarning.setSelected(false);
    }

    @Override
    protected void initViews(View layout, Bundle savedInstanceState) {
        // The code "CY" is set after the base call, so it holds whatever the base left in
        // trafficType, and it matches the default markerName and the note highlight below.
        super.initViews(layout, savedInstanceState);
        setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_other));
        edNote.setText(AppResources.getInstance().getString(R.string.label_report_others_note));
        layoutNote.setSelected(true);
        tvNote.setSelected(true);
        trafficType = "CY";
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_report_traffic_note;
    }
}

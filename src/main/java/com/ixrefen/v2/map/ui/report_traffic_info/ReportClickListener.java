package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

// Set on the send button of a report form
class ReportClickListener implements View.OnClickListener {
    final BaseReportTrafficInfoFragment fragment;

    ReportClickListener(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitWithPhotos();
    }
}

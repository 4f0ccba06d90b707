package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

// Set on the toolbar's back icon of a report form: leaves the form
class SubmitClickListener implements View.OnClickListener {
    final BaseReportTrafficInfoFragment fragment;

    SubmitClickListener(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed2();
    }
}

/*
 * Forwards the address view's choose-location callback by calling showAddOptionMap() on the report
 * fragment it was built with.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddressReportTrafficView;

class AddressReportListener implements AddressReportTrafficView.OnChooseLocationListener {
    final BaseReportTrafficInfoFragment fragment;

    AddressReportListener(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChooseLocation() {
        fragment.showAddOptionMap();
    }
}

/*
 * Receives the result of a reverse geocode lookup for a report fragment. The loading indicator is
 * hidden whether or not it succeeded, and the address view is filled only on success.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import com.ixrefen.v2.map.network.api.GeocodeApi;

class AddressResultCallback2 implements GeocodeApi.ReverseGeocodeCallback {
    final BaseReportTrafficInfoFragment fragment;

    AddressResultCallback2(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String address) {
        fragment.hideLoading();
        if (success) {
            fragment.mAddressView.setData(address);
        }
    }
}

/*
 * Handles a MapApi result holding a list of strings. On success the list goes to the fragment's
 * submitMarker. On failure, loading is hidden and an error message chosen by exception type is
 * shown.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import com.map.goong.v2.R;
import com.ixrefen.v2.map.network.api.MapApi;

import java.net.SocketTimeoutException;
import java.util.List;

class LoadAddressCallback implements MapApi.ResultCallback<List<String>> {
    final BaseReportTrafficInfoFragment fragment;

    LoadAddressCallback(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<String> data) {
        // A null context means the fragment is detached, so the late result is dropped.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.submitMarker(data);
    }

    @Override
    public void onError(Throwable throwable) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();
        // A timeout gets the unstable-network message; every other error gets the upload-failure
        // message.
        if(throwable instanceof SocketTimeoutException) {
            fragment.showMessage(R.string.error_mess_network_is_not_stable);
        } else {
            fragment.showMessage(R.string.upload_photo_fail);
        }
    }
}

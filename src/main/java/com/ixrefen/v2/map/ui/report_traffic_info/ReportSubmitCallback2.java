/*
 * Handles the server reply to a submitted traffic report. On success it hides loading, shows a
 * success toast and leaves the screen. On failure it hides loading and shows an error chosen by
 * exception type.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.widget.Toast;

import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.network.api.MapApi;
import com.map.goong.v2.R;

import java.net.SocketTimeoutException;

class ReportSubmitCallback2 implements MapApi.ResultCallback<BaseResponse> {
    final BaseReportTrafficInfoFragment fragment;

    ReportSubmitCallback2(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // Stops here once the fragment has lost its context, because the toast and navigation
        // below both need it.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();

        Toast.makeText(fragment.getContext(), fragment.getString(R.string.success), Toast.LENGTH_SHORT).show();
        // Inside MainActivity the fragment steps back; in any other host activity the whole
        // activity is closed.
        if (fragment.getBaseActivity() instanceof MainActivity) {
            fragment.onBackPressed2();
        } else {
            fragment.getBaseActivity().finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();
        // A timeout gets the unstable-network message; any other failure gets the general error
        // message.
        if (throwable instanceof SocketTimeoutException) {
            fragment.showMessage(R.string.error_mess_network_is_not_stable);
        } else {
            fragment.showMessage(R.string.error_mess_general);
        }
    }
}

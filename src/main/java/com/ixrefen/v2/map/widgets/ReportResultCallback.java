/*
 * Handles the result of a MapApi call that returns a ReportResult, showing a short toast in the
 * context of a WarningNavigatingView.
 */
package com.ixrefen.v2.map.widgets;

import android.widget.Toast;

import com.ixrefen.v2.map.data.network.model.ReportResult;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

class ReportResultCallback implements MapApi.ResultCallback<ReportResult> {

    final WarningNavigatingView view;

    ReportResultCallback(WarningNavigatingView view) {
        this.view = view;
    }

    /**
     * The liked flag chooses the message: true shows like_text and false shows unlike_text. The
     * string is looked up through the AppResources singleton.
     */
    @Override public void onSuccess(ReportResult reportResult) {
        Toast.makeText(view.getContext(),
                AppResources.getInstance().getString(reportResult.liked ? R.string.like_text : R.string.unlike_text),
                Toast.LENGTH_SHORT).show();
    }

    @Override public void onError(Throwable e) {
        //NoOp
    }

}

/*
 * One object serves as both the dialog's confirm handler and the API result callback, so the
 * loading dialog shown on confirm is dismissed by whichever result arrives.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrefen.v2.map.data.network.model.request.ReportRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.network.api.MapApi;
import com.map.goong.v2.R;

// "Report" confirmed: sends a report about the place (POST marker/report)
class ReportConfirmCallback implements MaterialDialog.SingleButtonCallback, MapApi.ResultCallback<BaseResponse> {
  final MarkerDetailFragment fragment;

  ReportConfirmCallback(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    ReportRequest request = new ReportRequest();
    // The report carries only the place's id.
    request.id = fragment.marker.id;
    fragment.loadingDialog.show(fragment.getString(R.string.label_report));
    MapApi.submitReport(request, this);
  }

  @Override
  public void onSuccess(BaseResponse response) {
    // A detached fragment has no context; the result is then ignored.
    if (fragment.getContext() == null) return;
    fragment.loadingDialog.dismiss();
    ToastUtils.showShort(R.string.success);
  }

  @Override
  public void onError(Throwable error) {
    if (fragment.getContext() == null) return;
    // Every failure shows the same general error message.
    fragment.loadingDialog.dismiss();
    ToastUtils.showShort(R.string.error_mess_general);
  }
}

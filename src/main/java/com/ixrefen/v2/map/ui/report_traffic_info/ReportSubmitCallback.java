/*
 * Handles the marker submission result for the navigation report dialog. On success or failure it
 * hides the progress bar, shows a toast and dismisses the dialog, and it skips all of this once
 * the dialog has no context.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.widget.Toast;

import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.map.goong.v2.R;

import java.net.SocketTimeoutException;

class ReportSubmitCallback
  implements MapApi.ResultCallback<BaseResponse>
{
  final ReportTrafficNavigationDialog dialog;
  
  ReportSubmitCallback(ReportTrafficNavigationDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onSuccess(BaseResponse baseResponse)
  {
    if (dialog.getContext() == null) {
      return;
    }
    // submitted is reset here; DismissOnAnimationEndListener also reads this flag.
    dialog.submitted = false;
    dialog.hideProgressBar();
    Toast.makeText(dialog.getContext(), dialog.getString(R.string.success), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }
  
  @Override
  public void onError(Throwable throwable)
  {
    if (dialog.getContext() == null) {
      return;
    }
    dialog.hideProgressBar();
    // A timeout gets the unstable-network message, and any other error gets the general one.
    if ((throwable instanceof SocketTimeoutException)) {
      Toast.makeText(dialog.getContext(), dialog.getString(R.string.error_mess_network_is_not_stable), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(dialog.getContext(), dialog.getString(R.string.error_mess_general), Toast.LENGTH_SHORT).show();
    }
    dialog.dismiss();
  }
}

/*
 * Receives the result of building a share link for the open place and closes the loading dialog on
 * either outcome.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.utils.deeplink.DeepLinkCallback;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkUtils;

// the place's share link is built: hands "name: link" to the share sheet
class ShareLinkCallback implements DeepLinkCallback {
  final MarkerDetailFragment fragment;

  ShareLinkCallback(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String link) {
    if (fragment.getContext() == null) return;
    fragment.loadingDialog.dismiss();
    // e.g. a place named Lake gives "Lake: " followed by the link.
    DeepLinkUtils.showMessage(fragment.getContext(), String.format("%s: %s", fragment.marker.name, link));
  }

  @Override
  public void onFailure() {
    if (fragment.getContext() == null) return;
    // A failure only closes the dialog and shows nothing.
    fragment.loadingDialog.dismiss();
  }
}

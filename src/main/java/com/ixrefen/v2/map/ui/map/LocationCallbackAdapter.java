/*
 * Handles a deep-link location result for the map fragment: success closes the loading dialog and
 * shows the message joined to the location, failure only closes the dialog.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.utils.LoadingDialog;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkCallback;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkUtils;

class LocationCallbackAdapter implements DeepLinkCallback {
  final MapFragment fragment;

  final LoadingDialog loadingDialog;

  final String message;

  LocationCallbackAdapter(MapFragment fragment, LoadingDialog loadingDialog, String message) {
    this.fragment = fragment;
    this.loadingDialog = loadingDialog;
    this.message = message;
  }

  @Override
  public void onSuccess(String location) {
    // Both callbacks do nothing, not even dismiss the dialog, when the fragment has no context.
    if (fragment.getContext() == null) return;
    loadingDialog.dismiss();
    DeepLinkUtils.showMessage(fragment.getContext(),
        String.format("%s: %s", this.message, location));
  }

  @Override
  public void onFailure() {
    if (fragment.getContext() == null) return;
    loadingDialog.dismiss();
  }
}

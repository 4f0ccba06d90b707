/*
 * Holds the detail fragment and reads the phone number from its marker details only when the
 * button is pressed, so the number comes from whatever details are loaded at that moment.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

// "Call" confirmed: calls the place's phone number once CALL_PHONE is granted
class CallPhoneConfirmCallback implements MaterialDialog.SingleButtonCallback {
  final MarkerDetailFragment fragment;

  CallPhoneConfirmCallback(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    CallPhonePermissions.callPhoneWithPermission(fragment, fragment.markerDetails.description.phone);
  }
}

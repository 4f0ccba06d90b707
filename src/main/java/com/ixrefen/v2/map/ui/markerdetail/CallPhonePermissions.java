/*
 * Places a phone call from the marker detail fragment, asking for the call permission first when
 * it is missing. The number waits in a static pending action until the fragment passes on a result
 * with request code 2.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissions {

  // Call waiting for the CALL_PHONE permission result
  private static Runnable pendingCallback;
  private static final String[] permissions = new String[] {
    "android.permission.CALL_PHONE"
  };

  static void callPhoneWithPermission(MarkerDetailFragment target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
      target.callNumber(phone);
    } else {
      // A newer request made before the result arrives replaces the waiting one.
      pendingCallback = new PendingCallAction(target, phone);
      target.requestPermissions(permissions, 2);
    }
  }

  static void onRequestPermissionsResult(MarkerDetailFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 2:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingCallback != null) {
          pendingCallback.run();
        }
      }
      // Cleared on grant or denial, so a later result never replays an old call.
      pendingCallback = null;
      break;
      default:
      break;
    }
  }

  private static final class PendingCallAction implements Runnable {
    private final WeakReference<MarkerDetailFragment> fragmentRef;

    private final String phoneNumber;

    private PendingCallAction(MarkerDetailFragment target, String phoneNumber) {
      this.fragmentRef = new WeakReference<>(target);
      this.phoneNumber = phoneNumber;}

    @Override
    public void run() {
      MarkerDetailFragment target = fragmentRef.get();
      // Skipped if the fragment was collected while waiting.
      if (target == null) return;
      target.callNumber(phoneNumber);
    }
  }
}

package com.ixrefen.v2.map.ui.markerdetail;

import java.lang.ref.WeakReference;

final class CallPhonePermissions {

  // Call waiting for the CALL_PHONE permission result
  private static h.a.a_2 pendingCallback;
  private static final String[] permissions = new String[] {
    "android.permission.CALL_PHONE"
  };

  static void callPhoneWithPermission(MarkerDetailFragment target, String phone) {
    if (h.a.c_2.a(target.getActivity(), permissions)) {
      target.callNumber(phone);
    } else {
      pendingCallback = new PendingCallAction(target, phone);
      target.requestPermissions(permissions, 2);
    }
  }

  static void onRequestPermissionsResult(MarkerDetailFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 2:
      if (h.a.c_2.a(grantResults)) {
        if (pendingCallback != null) {
          pendingCallback.a();
        }
      }
      pendingCallback = null;
      break;
      default:
      break;
    }
  }

  private static final class PendingCallAction implements h.a.a_2 {
    private final WeakReference<MarkerDetailFragment> fragmentRef;

    private final String phoneNumber;

    private PendingCallAction(MarkerDetailFragment target, String phoneNumber) {
      this.fragmentRef = new WeakReference<>(target);
      this.phoneNumber = phoneNumber;}

    @Override
    public void a() {
      MarkerDetailFragment target = fragmentRef.get();
      if (target == null) return;
      target.callNumber(phoneNumber);
    }
  }
}

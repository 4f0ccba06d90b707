package com.ixrefen.v2.map.ui.route_finish;

import android.Manifest;

final class FinishPermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestStoragePermission(final FinishFragment fragment) {
        if (h.a.c_2.a(fragment.getActivity(), PERMISSIONS)) {
            fragment.shareScreenshot();
        } else {
            fragment.requestPermissions(PERMISSIONS, 1);
        }
    }

    static void onPermissionResult(final FinishFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (h.a.c_2.a(grantResults)) {
                fragment.shareScreenshot();
                return;
            }
        }
    }

}

/*
 * Gates screenshot sharing on write access to external storage. If access is already held, sharing
 * runs at once. Otherwise a request with code 1 is made, and the fragment's result is expected to
 * route back through onPermissionResult.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.Manifest;

final class FinishPermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestStoragePermission(final FinishFragment fragment) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.shareScreenshot();
        } else {
            fragment.requestPermissions(PERMISSIONS, 1);
        }
    }

    static void onPermissionResult(final FinishFragment fragment, int requestCode, int[] grantResults) {
        // Only request code 1 is handled; a denial or any other code leads to no action.
        if (requestCode == 1) {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                fragment.shareScreenshot();
                return;
            }
        }
    }

}

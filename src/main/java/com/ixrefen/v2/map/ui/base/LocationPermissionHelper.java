/*
 * Static glue between BaseMapFragment2 and runtime location permissions. A request either enables
 * tracking at once, when both permissions are already held, or asks for them with request code 0.
 * The result check then enables tracking only for code 0 with every result granted.
 */
package com.ixrefen.v2.map.ui.base;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    /**
     * Both coarse and fine location are requested together.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    static <V extends BaseView, P extends BasePresenter<V>> void requestLocationPermission(BaseMapFragment2<V,P> fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.enableLocationTracking();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
        }
    }

    static <V extends BaseView, P extends BasePresenter<V>>void onLocationPermissionResult(BaseMapFragment2<V,P> fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0 && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.enableLocationTracking();
        }
    }
}

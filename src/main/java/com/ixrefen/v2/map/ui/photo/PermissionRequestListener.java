/*
 * Dialog button handler that asks the system for the listed permissions on behalf of the
 * fragment's host activity, using request code 123. The result therefore arrives at that
 * activity's onRequestPermissionsResult, which must check for 123.
 */
package com.ixrefen.v2.map.ui.photo;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    private final MediaStoreFragment fragment;
    private final List permissions;

    PermissionRequestListener(MediaStoreFragment fragment, List permissions) {
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(fragment.getBaseActivity(),
                (String[]) permissions.toArray(new String[permissions.size()]),
                123);
    }
}

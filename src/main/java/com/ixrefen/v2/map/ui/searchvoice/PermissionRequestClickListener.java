/*
 * Handles the OK button of the permission alert by requesting the denied permissions under request
 * code 124, the same code that SearchVoiceFragment.onRequestPermissionsResult checks.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.List;

class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    final SearchVoiceFragment fragment;
    final List permissions;

    PermissionRequestClickListener(SearchVoiceFragment fragment, List deniedPermissions) {
        super();
        this.fragment = fragment;
        this.permissions = deniedPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment may be detached by the time the button is pressed; with no activity there
        // is nothing to request from, so the click is ignored.
        if(this.fragment.getBaseActivity() == null) {
            return;
        }

        // The raw list is copied into the String array the API expects, so every element must be a
        // String.
        ActivityCompat.requestPermissions(this.fragment.getBaseActivity(),
                (String[]) permissions.toArray(new String[this.permissions.size()]), 124);
    }
}

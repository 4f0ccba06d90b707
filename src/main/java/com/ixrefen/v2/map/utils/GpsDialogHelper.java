package com.ixrefen.v2.map.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.ixrefen.v2.map.IxrefenApplication;

/**
 * Asks the user to turn location on: the "GPS is off" dialog that leads to the location settings.
 */
public class GpsDialogHelper {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** With no screen at hand: opens the system's location settings. */
    public static void showGpsDialog() {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IxrefenApplication.getAppContext().startActivity(settingsIntent);
    }

    public static void showGpsDialog(Context context) {
        if (context == null) {
            return;
        }
        LocationUtil.buildLocationDialog(context);
    }

    /**
     * @param needPermission the location permission is not granted yet: it is asked for too
     */
    public static void showGpsDialog(Activity activity, boolean needPermission) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (needPermission) {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
        LocationUtil.buildLocationDialog(activity);
    }
}

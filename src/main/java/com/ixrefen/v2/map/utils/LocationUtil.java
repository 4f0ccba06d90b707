/*
 * Checks whether a location provider is on and whether location permissions are granted. It can
 * also show a dialog whose OK button opens location settings through LocationSettingsListener.
 */
package com.ixrefen.v2.map.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.map.goong.v2.R;

public class LocationUtil {
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Each provider is checked in its own try block, so an exception from one leaves only that
        // flag false. The result is true when GPS or network is on, and false for a null context.
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        timber.log.Timber.d("isLocationEnabled: " + (gpsEnabled || networkEnabled));
        return gpsEnabled || networkEnabled;
    }

    public static boolean hasLocationPermission(Context context) {
        // Both fine and coarse location must be granted; if either is missing, the result is
        // false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static Dialog buildLocationDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.gps_network_not_enabled));
        builder.setPositiveButton(context.getResources().getString(R.string.label_ok), new LocationSettingsListener(context));
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        // show() both builds and displays the dialog, so the returned Dialog is already on screen.
        return builder.show();
    }
}

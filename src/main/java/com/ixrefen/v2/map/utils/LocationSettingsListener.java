/*
 * A dialog click handler that opens the system location-source settings screen through the stored
 * context, whichever dialog button it is attached to.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
  final Context context;
  LocationSettingsListener(Context context) {
    this.context = context;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent settingsIntent =
            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    context.startActivity(settingsIntent);
  }
}

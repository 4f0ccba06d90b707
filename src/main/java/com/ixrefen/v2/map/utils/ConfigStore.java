package com.ixrefen.v2.map.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.ixrefen.v2.map.IxrefenApplication;
import com.map.goong.v2.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device and app settings the screens depend on: whether location (GPS) is on and the
 * location permission granted, and whether suggestion tabs ask for places by the hour
 * (res bool config_suggestion_enabled). Listeners hear when the location state changes: the
 * system's provider change broadcast and each start of location updates re-check it.
 */
public class ConfigStore {

    public interface PermissionListener {
        void onPermissionChanged();
    }

    private static ConfigStore instance;

    private final List<PermissionListener> listeners = new CopyOnWriteArrayList<>();
    private boolean gpsEnabled;
    private boolean permissionGranted;
    private boolean receiverRegistered;

    private ConfigStore() {
        Context context = IxrefenApplication.getAppContext();
        gpsEnabled = LocationUtil.isLocationEnabled(context);
        permissionGranted = LocationUtil.hasLocationPermission(context);
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void addPermissionListener(PermissionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!receiverRegistered) {
            IxrefenApplication.getAppContext().registerReceiver(new ProvidersChangedReceiver(this),
                    new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            receiverRegistered = true;
        }
    }

    public void removePermissionListener(PermissionListener listener) {
        listeners.remove(listener);
    }

    /** Re-reads the location state and tells the listeners if it changed. */
    public void refresh(Context context) {
        boolean gps = LocationUtil.isLocationEnabled(context);
        boolean permission = LocationUtil.hasLocationPermission(context);
        if (gps == gpsEnabled && permission == permissionGranted) {
            return;
        }
        gpsEnabled = gps;
        permissionGranted = permission;
        for (PermissionListener listener : listeners) {
            listener.onPermissionChanged();
        }
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public boolean isSuggestionEnabled() {
        return IxrefenApplication.getAppContext().getResources().getBoolean(R.bool.config_suggestion_enabled);
    }

    private static class ProvidersChangedReceiver extends BroadcastReceiver {
        private final ConfigStore store;

        ProvidersChangedReceiver(ConfigStore store) {
            this.store = store;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            store.refresh(context);
        }
    }
}

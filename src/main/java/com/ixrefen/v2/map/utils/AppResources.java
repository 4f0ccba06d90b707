package com.ixrefen.v2.map.utils;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.ixrefen.v2.map.IxrefenApplication;

/**
 * Reads strings, colors and dimensions from the application's resources, for code that has no
 * Context at hand. Resolved on each call so that a language change is followed.
 */
public class AppResources {

    private static final AppResources INSTANCE = new AppResources();

    private AppResources() {
    }

    public static AppResources getInstance() {
        return INSTANCE;
    }

    public static AppResources get() {
        return INSTANCE;
    }

    private Resources resources() {
        return IxrefenApplication.getAppContext().getResources();
    }

    public String getString(int resId) {
        return resources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(IxrefenApplication.getAppContext(), resId);
    }

    public float getDimension(int resId) {
        return resources().getDimension(resId);
    }
}

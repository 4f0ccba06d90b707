package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (prefs "language") to the screens' resources.
 */
public class LocaleHelper {

    private static Locale getLocale(Context context) {
        return new Locale(AppSettingsImpl.getInstance(context).getLanguage().getLangCode());
    }

    /** @return the context with the chosen language, for Activity.attachBaseContext */
    public static Context wrap(Context base) {
        Locale locale = getLocale(base);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** Sets the chosen language on the context's and the application's resources. */
    public static void applyLocale(Context context) {
        Locale locale = getLocale(context);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        updateResources(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

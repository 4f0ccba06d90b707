/*
 * Wraps one private preference file named after the package plus "_preferences", which is the name
 * Android uses for the default shared preferences. Reads go straight to that file. Writes go
 * through a PrefsEditor, which chains puts and removes and saves them together when apply is
 * called.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference file (the default shared preferences), read and written by
 * {@link PreferenceStore}.
 */
public class SharedPrefs {

    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        // The application context is taken so that a long-held wrapper does not keep the passed
        // activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Each call starts a new, separate editor, and nothing it holds is visible to reads until its
     * apply is called.
     */
    public PrefsEditor edit() {
        return new PrefsEditor(preferences.edit());
    }

    public static class PrefsEditor {
        private final SharedPreferences.Editor editor;

        PrefsEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public PrefsEditor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public PrefsEditor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public PrefsEditor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public PrefsEditor remove(String key) {
            editor.remove(key);
            return this;
        }

        /**
         * SharedPreferences apply updates memory at once and writes to disk in the background, so
         * a failed write is not reported to the caller.
         */
        public void apply() {
            editor.apply();
        }
    }
}

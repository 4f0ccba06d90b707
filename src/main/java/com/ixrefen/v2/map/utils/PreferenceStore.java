/*
 * Wraps SharedPrefs behind typed get and put methods for strings, ints and booleans. Reads return
 * the caller's default when the key is absent. Writes open an editor, change one key and call
 * apply.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;

public class PreferenceStore {

    private SharedPrefs prefs;

    public PreferenceStore(Context context) {
        this.prefs = new SharedPrefs(context);
    }

    private String readString(String key, String defaultValue) {
        String returnValue = null;

        // For an absent key, defaultValue is returned directly; for a present key, it is only
        // passed as getString's fallback.
        if (prefs.contains(key)) {
            returnValue = prefs.getString(key, defaultValue);
        } else {
            returnValue = defaultValue;
        }

        return returnValue;
    }

    // A null value removes the key instead of storing it
    private void writeString(String key, String value) {
        if (value == null) {
            SharedPrefs.PrefsEditor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        } else {
            SharedPrefs.PrefsEditor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public String getString(String key, String defaultValue) {
        return readString(key, defaultValue);
    }

    public void putString(String key, String value) {
        writeString(key, value);
    }

    private int readInt(String key, int defaultValue) {
        int returnValue = 0;
        // Same contains-then-read pattern as readString; defaultValue is returned untouched for an
        // absent key.
        if (prefs.contains(key)) {
            returnValue = prefs.getInt(key, defaultValue);
        } else {
            returnValue = defaultValue;
        }
        return returnValue;
    }

    private void writeInt(String key, int value) {
        // There is no null case here: an int is always stored, so a key can't be removed through
        // putInt.
        SharedPrefs.PrefsEditor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return readInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        writeInt(key, value);
    }

    private void writeBoolean(String key, boolean value) {
        SharedPrefs.PrefsEditor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private Boolean readBoolean(String key, boolean defaultValue) {
        Boolean returnValue = false;

        // Both branches assign a value, so the boxed result is never null when getBoolean unboxes
        // it.
        if (prefs.contains(key)) {
            returnValue = prefs.getBoolean(key, defaultValue);
        } else {
            returnValue = defaultValue;
        }

        return returnValue;
    }

    /**
     * The parameter named value is the default returned for an absent key.
     */
    public boolean getBoolean(String key, boolean value) {
        return readBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        writeBoolean(key, value);
    }

}

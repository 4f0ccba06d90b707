package com.ixrefen.v2.map.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's timestamps ("yyyy-MM-dd'T'HH:mm:ss", as AppConstants.dateFormat).
 */
public class TimeUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /** @return the time in epoch milliseconds, or 0 for an empty or unreadable value */
    public static long toMillis(String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(serverTime);
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }
}

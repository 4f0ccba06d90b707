/*
 * Rounds doubles to a given number of decimals and turns a count of seconds into a localized
 * string in the largest unit whose value is above 1.
 */
package com.ixrefen.v2.map.utils;

import com.ixrefen.v2.map.IxrefenApplication;
import com.map.goong.v2.R;

public class FormatUtil {

    public static double roundDecimals(double value, int decimalPlaces) {
        return roundHalfUp(value, Math.pow(10, decimalPlaces));
    }

    private static double roundHalfUp(double number, double multipleFactor) {
        // For 2.345 at one decimal, 23.45 rounds to 23 and becomes 2.3. Math.round rounds halves
        // toward positive infinity.
        return ( Math.round ( (number * multipleFactor) ) ) / ( (double) multipleFactor );
    }

    public static String formatDuration(long durationInSecond){
        float div = (float) 60f;
        float value = durationInSecond * 1f;

        // The tests use a strict greater-than, so exactly 86400 seconds gives 1.0 day and falls
        // through to "24.0" hours. 90 seconds gives 1.5 minutes, while 60 seconds stays as "60"
        // seconds.
        float timeDay = value / (div*div*24);
        if(timeDay > 1){
            return roundDecimals(timeDay * 1f, 1) + " " + IxrefenApplication.getAppContext().getString(R.string.label_day);
        }
        float timeHour = value / (div*div);

        if(timeHour > 1){
            return roundDecimals(timeHour * 1f, 1) + " " + IxrefenApplication.getAppContext().getString(R.string.label_hour);
        }

        float timeMinute = value / div;
        if(timeMinute > 1){
            return roundDecimals(timeMinute * 1f, 1 ) + " " + IxrefenApplication.getAppContext().getString(R.string.label_minute);
        }

        return durationInSecond + " " + IxrefenApplication.getAppContext().getString(R.string.label_seconds);
    }
}

/*
 * Maps each map style choice to a label string resource and a style string resource, both resolved
 * through a Context. AutoMode has style resource 0 and never reads it. Instead it hands both
 * getStyle and getNaviStyle to DayMode or NightMode, depending on the device's current hour.
 * DayMode and NightMode override only getNaviStyle, to use separate navigation resources. The
 * other styles return the same resource for the map and for navigation.
 */
package com.ixrefen.v2.map.constants;

import android.content.Context;

import com.map.goong.v2.R;

import java.util.Calendar;

public enum MapStyle {

    AutoMode(0, R.string.label_normal_mode) {

        @Override
        public String getNaviStyle(Context context) {
            // Day or night is chosen again on every call, so the result switches when the hour
            // crosses 6 or 18.
            return (isDayTime() ? DayMode : NightMode).getNaviStyle(context);
        }

        @Override
        public String getStyle(Context context) {
            return (isDayTime() ? DayMode : NightMode).getStyle(context);
        }
    },
    DayMode(R.string.map_style_day, R.string.label_day_mode) {

        @Override
        public String getNaviStyle(Context context) {
            return context.getString(R.string.map_style_navi_day);
        }
    },
    NightMode(R.string.map_style_night, R.string.label_night_mode) {

        public String getNaviStyle(Context context) {
            return context.getString(R.string.map_style_navi_night);
        }
    },
    TrafficStyle(R.string.map_style_traffic, R.string.label_traffic_mode),
    Satellite(R.string.map_style_satellite, R.string.label_satellite_mode),;

    int resStyle;
    int resText;

    private MapStyle(int style, int text) {
        this.resStyle = style;
        this.resText = text;
    }

    public String getLabel(Context context) {
        return context.getString(resText);
    }

    public String getNaviStyle(Context context) {
        return context.getString(resStyle);
    }

    public String getStyle(Context context) {
        return context.getString(resStyle);
    }

    public static boolean isDayTime() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Day is the half-open hour range from 6 up to but not including 18. For example, 5:59 is
        // night, 6:00 is day and 18:00 is night.
        return h >= AUTO_MODE_TIME_CHANGE_START && h < AUTO_MODE_TIME_CHANGE_END;
    }

    private static final int AUTO_MODE_TIME_CHANGE_START = 6;
    private static final int AUTO_MODE_TIME_CHANGE_END = 18;
}

package com.ixrefen.v2.map.utils;

import android.text.TextUtils;

import com.ixrefen.v2.map.data.network.model.Route;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the route options of a directions result, and filters devices shown on the map.
 */
public class RouteUtils {

    /** @return each route's length in meters */
    public static double[] getDistances(List<Route> routes) {
        double[] distances = new double[routes.size()];
        for (int i = 0; i < routes.size(); i++) {
            distances[i] = routes.get(i).getDistance();
        }
        return distances;
    }

    /** @return each route's duration as text ("12.5 minutes") */
    public static List<String> getDurations(List<Route> routes) {
        List<String> durations = new ArrayList<>();
        for (Route route : routes) {
            durations.add(FormatUtil.formatDuration((long) route.getDuration()));
        }
        return durations;
    }

    /** @return each route's decoded points */
    public static List<LatLng[]> getRoutePoints(List<Route> routes) {
        List<LatLng[]> points = new ArrayList<>();
        for (Route route : routes) {
            points.add(route.getPoints());
        }
        return points;
    }

    /** @return whether a device found around is someone else's and has a position */
    public static boolean isDeviceVisible(RealtimeDevice device, String ownDeviceId) {
        if (device == null || device.getLatlng() == null) {
            return false;
        }
        return TextUtils.isEmpty(ownDeviceId) || !ownDeviceId.equals(device.getUuid());
    }
}

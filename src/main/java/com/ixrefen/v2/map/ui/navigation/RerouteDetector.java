package com.ixrefen.v2.map.ui.navigation;

import android.content.Context;
import android.location.Location;

import com.ixrefen.v2.map.event.LocationUpdateEvent;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.turf.TurfMisc;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RerouteDetector {

    private static final double RE_ROUTE_SEG_HEIGHT = 40.0;
    private static final double ROUTING_THRESHOLD = 10.0;
    private volatile List<LatLng> routePoints;

    private volatile boolean active = false;

    private LatLng snappedPoint = new LatLng();

    private long lastRerouteTime = 0;

    private List<RerouteInfo> segmentInfos = new ArrayList<>();

    private List<RerouteInfo> infoPool = new ArrayList<>();

    private LatLng currentPosition = new LatLng();

    public RerouteDetector(Context context) {

    }

    public static List<LatLng> simplifyRoute(List<LatLng> excessRoute) {
        if (excessRoute == null) {
            return new ArrayList<>();
        }

        List<Point> excessPoints = new ArrayList<>();
        for (int i = 0; i < excessRoute.size(); i++) {
            LatLng latLng = excessRoute.get(i);
            if (latLng == null) {
                continue;
            }
            excessPoints.add(Point.fromLngLat(
                    latLng.getLongitude(),
                    latLng.getLatitude()));
        }

        List<Point> points =
                PolylineUtils.simplify(excessPoints,
                        0.00001,
                        true);

        List<LatLng> routePoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            routePoints.add(
                    new LatLng(points.get(i)
                            .latitude(),
                            points.get(i)
                                    .longitude()));
        }

        return routePoints;
    }

    private void recycleInfos(List<RerouteInfo> sources) {
        if (sources.isEmpty()) {
            return;
        }

        for (RerouteInfo info : sources) {
            if (infoPool.contains(info)) {
                continue;
            }
            infoPool.add(info);
        }
    }

    public RerouteDetector setRoute(List<LatLng> routePoints) {
        this.routePoints = simplifyRoute(routePoints);
        return this;
    }

    public RerouteDetector setActive(boolean newActive) {
        this.active = newActive;
        return this;
    }

    private RerouteInfo obtainInfo() {
        if (infoPool.isEmpty()) {
            return new RerouteInfo();
        } else {
            RerouteInfo info = infoPool.remove(0);
            info.reset();
            return info;
        }
    }

    public synchronized boolean snapToRoute(Location location,
            boolean shouldSkip) {
        if (routePoints == null || routePoints.size() < 2) {
            return false;
        }

        int lookAheadIndex = findLookaheadIndex(location, routePoints);

        recycleInfos(segmentInfos);
        segmentInfos.clear();

        for (int i = 0; i < routePoints.size() - 1; i++) {
            LatLng start = routePoints.get(i);
            LatLng end = routePoints.get(i + 1);

            RerouteInfo info =
                    buildSegmentInfo(location, start, end);
            segmentInfos.add(info);

            if (!info.isRoutingNeeded) {
                if (info.bearingDiff != -1
                        && info.bearingDiff < ROUTING_THRESHOLD) {
                    break;
                }
            }

            if (i >= lookAheadIndex) {
                break;
            }
        }

        int closestSegment = -1;
        for (int i = 0; i < segmentInfos.size(); i++) {
            RerouteInfo info = segmentInfos.get(i);

            if (info.isRoutingNeeded) {
                continue;
            }

            if (closestSegment == -1) {
                closestSegment = i;
            } else {
                if (info.bearingDiff == -1) {
                    continue;
                }

                RerouteInfo closestSegInfo =
                        segmentInfos.get(closestSegment);

                if (info.bearingDiff < closestSegInfo.bearingDiff) {
                    closestSegment = i;
                }
            }
        }

        if (closestSegment == -1) {
            if (shouldSkip) {
                Timber.d("Dont re-route when "
                        + "simulate");
                return false;
            }
            return true;
        }

        RerouteInfo info = segmentInfos.get(closestSegment);

        if (info.bearingSnapped != -1) {
            location.setBearing((float) info.bearingSnapped);
        }

        if (shouldSkip) {
            List<LatLng> segment = new ArrayList<>();
            segment.add(info.from);
            segment.add(info.to);

            for (int i = 0; i < routePoints.size() - 1; i++) {
                if (routePoints.get(i) == info.to) {
                    segment.add(routePoints.get(i + 1));
                }
            }

            Location projectOntoRoute = projectOntoRoute(location, segment);

            location.setLatitude(projectOntoRoute.getLatitude());
            location.setLongitude(projectOntoRoute.getLongitude());
        } else {
            projectToSegment(info.from, info.to, location);

            LatLng nearestPoint = nearestPoint(snappedPoint, info.from, info.to);
            location.setLatitude(nearestPoint.getLatitude());
            location.setLongitude(nearestPoint.getLongitude());
        }

        if (closestSegment >= 0 && System.currentTimeMillis()
                - lastRerouteTime > 5000) {
            EventBus.getDefault()
                    .post(new LocationUpdateEvent(location));
            lastRerouteTime = System.currentTimeMillis();
        }

        if (closestSegment > 0) {
            for (int i = 0; i < closestSegment; i++) {
                LatLng latLng = segmentInfos.get(i).from;
                routePoints.remove(latLng);
            }
        }

        return false;
    }

    private int findLookaheadIndex(Location location,
            List<LatLng> routePoints) {
        if (routePoints.size() <= 5) {
            return 5;
        }

        LatLng currentPoint = new LatLng(location);
        LatLng nextPoint = routePoints.get(1);
        double totalDistance = currentPoint.distanceTo(
                nextPoint);
        for (int i = 1; i < routePoints.size() - 1; i++) {
            LatLng measuredPoint = routePoints.get(i);
            nextPoint = routePoints.get(i + 1);

            totalDistance += measuredPoint.distanceTo(
                    nextPoint);

            if (totalDistance > 300) {
                return i;
            }
        }

        return 5;
    }

    public static double bearingBetween(LatLng from,
            LatLng to) {
        double fromLog =
                from.getLongitude() * (Math.PI / 180);
        double fromLat =
                from.getLatitude() * (Math.PI / 180);
        double toLog =
                to.getLongitude() * (Math.PI / 180);
        double toLat =
                to.getLatitude() * (Math.PI / 180);

        double y = Math.sin(toLog - fromLog)
                * Math.cos(toLat);
        double x = Math.cos(fromLat) * Math.sin(toLat)
                - Math.sin(fromLat) * Math.cos(toLat)
                        * Math.cos(toLog - fromLog);

        double bearing = Math.atan2(y, x);

        return bearing * (180 / Math.PI);
    }

    public void snapLocation(Location location) {
        if (routePoints == null || routePoints.size() < 2) {
            return;
        }

        float bearing = (float) bearingBetween(
                routePoints.get(0),
                routePoints.get(1));

        Location newLocation = projectOntoRoute(location,
                routePoints.subList(0, 2));

        location.setLatitude(
                newLocation.getLatitude());
        location.setLongitude(
                newLocation.getLongitude());
        location.setBearing(bearing);
    }

    public static Location projectOntoRoute(Location location,
            List<LatLng> routePoints) {
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : routePoints) {
            points.add(Point.fromLngLat(latLng.getLongitude(),
                    latLng.getLatitude()));
        }

        Location newLocation = new Location(location);

        Point currentPoint = Point.fromLngLat(
                location.getLongitude(),
                location.getLatitude());

        if (points.size() > 1) {
            Feature nearestOnLine = TurfMisc.nearestPointOnLine(
                    currentPoint, points);

            Point nearestPoint =
                    (Point) nearestOnLine.geometry();

            newLocation.setLongitude(
                    nearestPoint.longitude());
            newLocation.setLatitude(
                    nearestPoint.latitude());
        }

        return newLocation;
    }

    private LatLng nearestPoint(LatLng projectedPoint,
            LatLng pointA,
            LatLng pointB) {

        double distanceA = projectedPoint.distanceTo(pointA);
        double distanceB = projectedPoint.distanceTo(pointB);

        double distanceAB = pointA.distanceTo(pointB);

        if (distanceAB > distanceB
                && distanceAB > distanceA) {
            return projectedPoint;
        }

        return distanceAB < distanceA ? pointB : pointA;
    }

    private RerouteInfo buildSegmentInfo(Location
            location,
            LatLng start,
            LatLng end) {

        RerouteInfo info = obtainInfo();

        info.from = start;
        info.to = end;

        double bearing = bearingBetween(start, end);

        if (location.hasBearing()) {
            double bearingDiff = Math.abs(
                    bearing - location.getBearing());
            if (bearingDiff >= 70 && bearingDiff <= 290) {
                info.isRoutingNeeded = true;
                return info;
            }

            bearingDiff = bearingDiff > 70 ? 360
                    - bearingDiff : bearingDiff;
            info.bearingDiff = bearingDiff;
        }

        currentPosition.setLatitude(
                location.getLatitude());
        currentPosition.setLongitude(
                location.getLongitude());

        double a = start.distanceTo(end);
        double b = start.distanceTo(currentPosition);
        double c = end.distanceTo(currentPosition);

        double s = (b + c + a) / 2.0d;
        double area = (s - b) * s * (s - c) * (s - a);
        area = Math.sqrt(area);
        if (Double.isNaN(area)) {
            area = 0.0d;
        }

        double height = 0.0d;
        if (a == 0.0d) {
            info.isRoutingNeeded = true;
            return info;
        } else {
            height = area * 0.5 / a;
            info.height = height;
        }

        if (height <= RE_ROUTE_SEG_HEIGHT
                || Double.isNaN(height)) {
            boolean routingNeeded = !(a + 10.0 > b
                    && a + 10.0 > c);

            if (!routingNeeded && height > 15.0
                    && info.bearingDiff > 40.0) {
                routingNeeded = true;
            }

            if (routingNeeded) {
                info.isRoutingNeeded = routingNeeded;
            } else {
                if (info.bearingDiff != -1
                        && info.bearingDiff < 25) {
                    info.bearingSnapped = bearing;
                }

                info.isRoutingNeeded = false;
            }
        }

        return info;
    }

    public static double distanceBetween(LatLng a,
            LatLng b) {
        return a.distanceTo(b);
    }

    private void projectToSegment(LatLng from,
            LatLng to,
            Location location) {
        computeProjection(
                from.getLatitude(),
                from.getLongitude(),
                to.getLatitude(),
                to.getLongitude(),
                location.getLatitude(),
                location.getLongitude());
    }

    private void computeProjection(double startLat,
            double startLog,
            double endLat,
            double endLog,
            double fromLat,
            double fromLog) {

        double startToEndLat = endLat - startLat;
        double startToEndLog = endLog - startLog;

        double distance = startToEndLat * startToEndLat
                + startToEndLog * startToEndLog;
        double dFactor = ((fromLat - startLat)
                * startToEndLat + (
                        fromLog - startLog)
                * startToEndLog) / distance;
        snappedPoint.setLatitude(
                startLat + dFactor * startToEndLat);
        snappedPoint.setLongitude(
                startLog + dFactor * startToEndLog);
    }

    private static class RerouteInfo {
        boolean isRoutingNeeded = true;

        LatLng from;
        LatLng to;

        double height;
        double bearingDiff = -1;
        double bearingSnapped = -1;

        public void reset() {
            this.isRoutingNeeded = true;
            this.height = 0.0d;
            this.bearingDiff = -1;
            this.bearingSnapped = -1;
            this.from = null;
            this.to = null;
        }

        @Override
        public String toString() {
            return "\nRerouteInfo{" +
                    "isRoutingNeeded=" + isRoutingNeeded +
                    ", height=" + height +
                    ", bearingDiff=" + bearingDiff +
                    ", bearingSnapped=" + bearingSnapped +
                    ", from= " + from.getLatitude() + "," + from.getLongitude()
                    +
                    " , to= " + to.getLatitude() + ", " + to.getLongitude() +
                    '}';
        }
    }
}

/*
 * Decodes encoded polylines into LatLng arrays and splits a route into chunks of about 20 km. Each
 * chunk is encoded again as a polyline and paired with its first point in a PathSegment.
 */
package com.ixrefen.v2.map.utils;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineUtil {
    public static class PathSegment{
        final String polyline;
        final LatLng start;

        public PathSegment(String polyline, LatLng start){
            this.polyline = polyline;
            this.start = start;
        }
        public LatLng getStart() {
            return start;
        }
        public String getPolyline() {
            return polyline;
        }
}

    public static LatLng[] decodePolyline(String polyString) {
        // Precision 5 means coordinates were scaled by 100000 when encoded, which is the common
        // polyline format.
        LineString ls = LineString.fromPolyline(polyString, 5);
        List<Point> points = ls.coordinates();
        LatLng[] result = new LatLng[points.size()];
        for (int i = 0; i < points.size(); i++) {
            result[i] = new LatLng(points.get(i).latitude(), points.get(i).longitude());
        }
        return result;
    }

    public static List<PathSegment> splitRoute(LatLng[] latList) {
        List<PathSegment> paths = new ArrayList<>();
        List<Point> pointList = new ArrayList<>();
        double distance = 0.0d;
        // A route of two points or fewer, a single step, yields an empty list rather than one
        // segment.
        if (latList.length <= 2) {
            return paths;
        }
        for (int i = 0; i < latList.length - 1; i++) {
            distance += latList[i].distanceTo(latList[i + 1]);

            // Both ends of every step are added, so the point shared by two neighbouring steps
            // appears twice in a row in a chunk.
            pointList.add(
                    Point.fromLngLat(latList[i].getLongitude(), latList[i].getLatitude())
            );
            pointList.add(
                    Point.fromLngLat(latList[i+1].getLongitude(), latList[i+1].getLatitude())
            );

            // distanceTo returns metres, so a chunk closes once its total reaches 20000 m, or on
            // the last step so a short tail is still emitted. With five points 8 km apart, the
            // first chunk closes at 24 km after three steps, and the last step forms an 8 km
            // chunk.
            if(distance >= 20000.0d || i == latList.length - 2){
                LineString route = LineString.fromLngLats(pointList);
                String polyline = route.toPolyline(5);
                paths.add(new PathSegment(polyline, new LatLng(pointList.get(0).latitude(), pointList.get(0).longitude())));
                // The next chunk starts with the next step's first point, which is this chunk's
                // last point, so the chunks join end to end.
                pointList.clear();
                distance = 0.0d;
            }
            
        }

        return paths;
    }
}

package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.event.MarkerState;
import com.ixrefen.v2.map.utils.ViewBitmapUtil;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoutingMarkerController {

    private Disposable subscription;
    MapboxMap mapboxMap;
    Context context;
    private LayoutInflater inflater;
    private List<MyMarker> markers = new ArrayList<>();
    private List<Marker> markerObjects = new ArrayList<>();
    private MyMarker warningMarkerData;
    private Marker warningMarker;
    private SparseArray<SoftReference<Icon>> iconCache = new SparseArray<>();
    private SparseArray<SoftReference<Icon>> bigIconCache = new SparseArray<>();
    private LineString route;
    private double lastDistance;
    private MyMarker lastNearestMarker;
    private View warningView;
    private View bigWarningView;

    public RoutingMarkerController(MapboxMap mapboxMap, Context context) {
        this.context = context;
        this.mapboxMap = mapboxMap;
    }

    private void clearState() {
        markers.clear();
        markerObjects.clear();
        lastDistance = 0;
        lastNearestMarker = null;
        warningMarker = null;
        warningMarkerData = null;
        route = null;
    }

    public synchronized void setMarkers(List<MyMarker> markers, List<LatLng> routePoints) {
        clearState();

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        if (routePoints != null && !routePoints.isEmpty()) {
            route = toLineString(routePoints);
        }

        if (markers == null) {
            return;
        }

        this.markers.addAll(markers);

        subscription = Observable.just(1).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    System.currentTimeMillis();
                    for (MyMarker marker : RoutingMarkerController.this.markers) {
                        getMarkerIcon(marker, false);
                        getMarkerIcon(marker, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    List<MarkerOptions> options = new ArrayList<>();
                    for (MyMarker marker : RoutingMarkerController.this.markers) {
                        options.add(new MarkerOptions()
                                .icon(getMarkerIcon(marker, true))
                                .snippet(marker.id)
                                .position(marker.getLatLng()));
                    }
                    List<Marker> list = mapboxMap.addMarkers(options);
                    RoutingMarkerController.this.markerObjects.addAll(list);
                })
                .subscribe();
    }

    public static LineString toLineString(List<LatLng> points) {
        List<Point> list = new ArrayList<>();
        for (LatLng point : points) {
            list.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }
        return LineString.fromLngLats(list);
    }

    public synchronized void addMarkers(List<MyMarker> markers) {
        this.markers.addAll(markers);

        subscription = Observable.just(1).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    System.currentTimeMillis();
                    for (MyMarker marker : markers) {
                        getMarkerIcon(marker, false);
                        getMarkerIcon(marker, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    List<MarkerOptions> options = new ArrayList<>();
                    for (MyMarker marker : markers) {
                        options.add(new MarkerOptions()
                                .icon(getMarkerIcon(marker, true))
                                .snippet(marker.id)
                                .position(marker.getLatLng()));
                    }
                    List<Marker> list = mapboxMap.addMarkers(options);
                    RoutingMarkerController.this.markerObjects.addAll(list);
                })
                .subscribe();
    }

    private boolean isMoving(Location location) {
        return !location.hasSpeed() || location.hasSpeed() && location.getSpeed() > 1f;
    }

    public synchronized void updateWarnings() {
        if (markers.isEmpty()) {
            if (warningMarker != null) {
                warningMarker.setIcon(getMarkerIcon(warningMarkerData, true));
                warningMarker = null;
            }
            return;
        }

        LatLng location = LocationHelper.getInstance().getLatLng();
        if (location == null || !isMoving(LocationHelper.getInstance().getLocation())) {
            return;
        }

        //check if current point is beyond
        Iterator<MyMarker> iterator = this.markers.iterator();
        while (iterator.hasNext()) {
            MyMarker marker = iterator.next();
            if (30.0 > location.distanceTo(marker.getLatLng())) {
                iterator.remove();
                lastDistance = 0;
            } else {
                break;
            }
        }

        if (markers.isEmpty()) {
            EventBus.getDefault().post(MarkerState.Provider.getInstance());
            return;
        }

        //highlight nearest warning marker
        MyMarker nearestMarker = markers.get(0);
        double distance = distanceAlongRoute(location, nearestMarker.getLatLng(), route);

        //display warning view
        if (distance <= 500.0) {
            EventBus.getDefault().post(MarkerState.Provider.obtain(nearestMarker, LocationHelper.getInstance().getLocation(), (int) distance));
        } else {
            EventBus.getDefault().post(MarkerState.Provider.getInstance());
        }

        //remove for invalid marker
        if (lastNearestMarker != nearestMarker) {
            lastDistance = distance;
            lastNearestMarker = nearestMarker;
        } else if (lastDistance > 0 && lastDistance < distance) {
            if (distance - lastDistance > 100.0) {
                markers.remove(lastNearestMarker);

                lastDistance = 0;
                lastNearestMarker = null;
            }
        } else {
            lastDistance = distance;
        }

        highlightMarker(nearestMarker);
    }

    private void highlightMarker(MyMarker marker) {
        if (warningMarker != null) {
            if (marker.id.equals(warningMarker.getSnippet())) {
                return;
            } else {
                warningMarker.setIcon(getMarkerIcon(warningMarkerData, true));
                warningMarkerData = null;
                warningMarker = null;
            }
        }

        for (Marker m : markerObjects) {
            if (marker.id.equals(m.getSnippet())) {
                warningMarker = m;
                warningMarkerData = marker;
                Observable.just(1).observeOn(Schedulers.io())
                        .map(integer -> getMarkerIcon(warningMarkerData, false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(icon -> warningMarker.setIcon(icon))
                        .subscribe();
                break;
            }
        }
    }

    private Icon getMarkerIcon(MyMarker marker, boolean small) {
        Icon icon;

        int resource = MarkerIconMapper.getWarningIcon(marker);

        if (resource != 0) {
            if (small) {
                if (iconCache.get(resource) != null && iconCache.get(resource).get() != null) {
                    icon = iconCache.get(resource).get();
                } else {

                    Bitmap bitmap = createMarkerBitmap(resource, small);
                    icon = IconFactory.getInstance(context).fromBitmap(bitmap);
                    iconCache.put(resource, new SoftReference<>(icon));
                }

            } else {
                //warning icon
                if (bigIconCache.get(resource) != null && bigIconCache.get(resource).get() != null) {
                    icon = bigIconCache.get(resource).get();
                } else {
                    icon = IconFactory.getInstance(context).fromBitmap(createMarkerBitmap(resource, small));
                    bigIconCache.put(resource, new SoftReference<>(icon));
                }
            }
        } else {
            return null;
        }

        return icon;
    }

    private Bitmap createMarkerBitmap(int iconRes, boolean small) {
        Bitmap warningBitmap;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        warningView = inflater.inflate(R.layout.view_warning_marker, null);
        bigWarningView = inflater.inflate(R.layout.view_warning_marker_big, null);

        if (small) {
            ((ImageView) warningView.findViewById(R.id.ivIcon)).setImageResource(iconRes);
            warningBitmap = ViewBitmapUtil.toBitmap(warningView);
        } else {
            ((ImageView) bigWarningView.findViewById(R.id.ivIcon)).setImageResource(iconRes);
            warningBitmap = ViewBitmapUtil.toBitmap(bigWarningView);
        }
        return warningBitmap;
    }

    public static double distanceAlongRoute(LatLng start, LatLng end, LineString route) {
        if (route == null) {
            return start.distanceTo(end);
        }

        Point startPoint = Point.fromLngLat(start.getLongitude(), start.getLatitude());
        Point endPoint = Point.fromLngLat(end.getLongitude(), end.getLatitude());

        LineString slice = TurfMisc.lineSlice(startPoint, endPoint, route);
        if (slice == null) {
            return start.distanceTo(end);
        }
        return TurfMeasurement.length(slice, TurfConstants.UNIT_METERS);
    }
}

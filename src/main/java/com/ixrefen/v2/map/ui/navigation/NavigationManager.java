package com.ixrefen.v2.map.ui.navigation;

import android.content.Context;
import android.location.Location;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.network.model.Instruction;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.Route;
import com.ixrefen.v2.map.data.network.model.Routing;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.RoutingRequest;
import com.ixrefen.v2.map.event.CountEvent;
import com.ixrefen.v2.map.event.InstructionUpdateEvent;
import com.ixrefen.v2.map.event.MarkerRouteEvent;
import com.ixrefen.v2.map.event.ToggleEvent;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.route_finish.RouteStats;
import com.ixrefen.v2.map.ui.routing.RoutingMarkerController;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Holds the routes found, the selected one and the navigation along it: snapping and re-routing,
 * the next instruction (spoken when it comes near), the remaining distance, the hazards along the
 * route, the simulation ("free mode") and the trip statistics shown on arrival.
 */
public class NavigationManager {
    private static final List<String> WARNING_TYPES = Arrays.asList(
            "NH", "TN", "TD", "BTD", "CMR", "NL", "RBD", "OC", "NOTE", "CY", "GTD", "BB");
    private static final double ARRIVAL_DISTANCE = 30;
    private static final double INSTRUCTION_PASSED_DISTANCE = 25;
    private static final double ANNOUNCE_DISTANCE = 200;
    private static final double WARNING_ROUTE_DISTANCE = 30;
    private static final float SIMULATION_SPEED = 12f;

    private static NavigationManager instance;

    final MapFragment mapController;
    final MapboxMap map;
    final RouteDrawer routeDrawer;
    volatile List<LatLng> routePoints;
    List<LatLng> middlePoints;
    volatile boolean rerouting = false;

    private final Context context;
    private final CameraFollower cameraFollower;
    private final RerouteDetector rerouteDetector;
    private final LocationFilter locationFilter = new LocationFilter(30, 20, 10000, 60);
    private final RouteStats routeStats = new RouteStats();
    private final MediaManager mediaManager;
    private List<Route> routes;
    private int selectedIndex = 0;
    private LineString routeLine;
    private LatLng destination;
    private boolean navigating = false;
    private boolean paused = false;
    private boolean freeMode = false;
    private boolean autoRecenter = false;
    private boolean gpsStrong = true;
    private int instructionIndex = 0;
    private int spokenIndex = -1;
    private Location lastLocation;
    private InstructionUpdateEvent lastInstructionEvent;
    private Disposable markerDisposable;
    private Disposable simulationDisposable;

    public NavigationManager(Context context, MapFragment mapController, CameraFollower cameraFollower, MapboxMap map) {
        this.context = context.getApplicationContext();
        this.mapController = mapController;
        this.cameraFollower = cameraFollower;
        this.map = map;
        this.routeDrawer = new RouteDrawer(this.context, map);
        this.rerouteDetector = new RerouteDetector(this.context);
        this.mediaManager = new MediaManager(this.context);
    }

    public static NavigationManager getInstance() {
        return instance;
    }

    public static void setInstance(NavigationManager navigationManager) {
        instance = navigationManager;
    }

    public void setAutoRecenter(boolean autoRecenter) {
        this.autoRecenter = autoRecenter;
    }

    public boolean isNavigating() {
        return navigating;
    }

    public boolean isPaused() {
        return paused;
    }

    public void enterFreeMode() {
        freeMode = true;
    }

    public void requestRoute(LatLng origin, LatLng destination, List<LatLng> waypoints) {
        this.destination = destination;
        this.middlePoints = waypoints;
        mapController.showLoading();
        findRoute(origin, destination, waypoints, true);
    }

    private void findRoute(LatLng origin, LatLng destination, List<LatLng> waypoints, boolean updateMap) {
        MapRepository repository = IxrefenApplication.getInstance().getMapRepository();
        RoutingRequest request = new RoutingRequest(origin, destination, true, true,
                repository.getLanguage().getLangCode(), repository.getVehicleType(), "both");
        request.setMiddlePoints(waypoints);
        repository.getDirections(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteObserver(this, updateMap, origin, destination, waypoints));
    }

    public void onRoutingResult(Routing routing) {
        if (routing == null || routing.getRoutes() == null || routing.getRoutes().isEmpty()) {
            return;
        }
        routes = routing.getRoutes();
        selectRoute(0);
    }

    public void selectRoute(int index) {
        if (routes == null || index < 0 || index >= routes.size()) {
            return;
        }
        selectedIndex = index;
        routePoints = new ArrayList<>(Arrays.asList(routes.get(index).getPoints()));
        routeDrawer.drawRoutes(routes, index);
        if (navigating) {
            startRoute();
        } else if (index > 0) {
            map.animateCamera(CameraUpdateFactory.tiltTo(0), 300, new RouteBoundsCallback(this));
        }
    }

    CameraUpdate buildBoundsUpdate(List<LatLng> points) {
        try {
            LatLngBounds bounds = new LatLngBounds.Builder().includes(points).build();
            return CameraUpdateFactory.newLatLngBounds(bounds,
                    context.getResources().getDimensionPixelSize(R.dimen.padding_routing_lr));
        } catch (Exception e) {
            return null;
        }
    }

    public void updateRouteWidth(int zoom) {
        routeDrawer.setWidth(zoom >= 16 ? 8f : zoom >= 13 ? 6f : 4f);
    }

    /**
     * Starts the navigation along the selected route (simulated in free mode).
     */
    public void navigateTo(LatLng destination) {
        if (routes == null || routePoints == null || routePoints.size() < 2) {
            return;
        }
        if (destination != null) {
            this.destination = destination;
        }
        navigating = true;
        paused = false;
        lastLocation = null;
        routeStats.reset();
        routeStats.setStartLocation(routePoints.get(0));
        routeStats.setDestination(routePoints.get(routePoints.size() - 1));
        startRoute();
        EventBus.getDefault().post(AppConstants.NavigationState.Navigating);
        if (freeMode) {
            startSimulation();
        } else if (LocationHelper.getInstance().getLastLocation() != null) {
            onLocationChanged(new Location(LocationHelper.getInstance().getLastLocation()));
        }
    }

    private void startRoute() {
        instructionIndex = 0;
        spokenIndex = -1;
        routeLine = RoutingMarkerController.toLineString(routePoints);
        rerouteDetector.setRoute(routePoints).setActive(true);
        loadWarningMarkers(new ArrayList<>(routePoints));
    }

    public void onLocationChanged(Location location) {
        if (!navigating || location == null || routeLine == null) {
            return;
        }
        boolean mock = "MockingLocation".equals(location.getProvider());
        if (freeMode && !mock) {
            return;
        }
        if (!mock && !locationFilter.accept(location)) {
            return;
        }
        location = new Location(location);
        updateGpsSignal(location);
        if (rerouteDetector.snapToRoute(location, freeMode)) {
            reroute(location);
        }
        routeStats.addSpeed(location.getSpeed());
        if (lastLocation != null) {
            routeStats.addSteps((int) lastLocation.distanceTo(location));
        }
        lastLocation = location;
        if (map.getLocationComponent().isLocationComponentActivated()) {
            map.getLocationComponent().forceLocationUpdate(location);
        }
        if (autoRecenter && !paused) {
            cameraFollower.onLocationUpdate(location);
        }

        LatLng position = new LatLng(location);
        LatLng end = routePoints.get(routePoints.size() - 1);
        updateInstruction(position);
        CountEvent countEvent = new CountEvent();
        countEvent.count = (int) RoutingMarkerController.distanceAlongRoute(position, end, routeLine);
        EventBus.getDefault().postSticky(countEvent);

        if (position.distanceTo(end) <= ARRIVAL_DISTANCE) {
            stop();
            mapController.showRouteFinish(routeStats);
        }
    }

    private void updateGpsSignal(Location location) {
        boolean strong = !location.hasAccuracy() || location.getAccuracy() <= 30;
        if (strong != gpsStrong) {
            gpsStrong = strong;
            EventBus.getDefault().post(new ToggleEvent(strong));
        }
    }

    private void reroute(Location location) {
        if (rerouting || destination == null) {
            return;
        }
        rerouting = true;
        findRoute(new LatLng(location), destination, middlePoints, false);
    }

    private void updateInstruction(LatLng position) {
        List<Instruction> instructions = routes.get(selectedIndex).getInstructions();
        if (instructions == null || instructions.isEmpty()) {
            return;
        }
        while (instructionIndex < instructions.size() - 1
                && position.distanceTo(instructions.get(instructionIndex).getLatLng()) <= INSTRUCTION_PASSED_DISTANCE) {
            instructionIndex++;
            cameraFollower.onInstructionChanged(instructions.get(instructionIndex));
        }
        Instruction instruction = instructions.get(instructionIndex);
        Instruction nextInstruction = instructionIndex + 1 < instructions.size() ? instructions.get(instructionIndex + 1) : null;
        double distance = position.distanceTo(instruction.getLatLng());
        cameraFollower.updateZoomAndTilt(distance);

        lastInstructionEvent = new InstructionUpdateEvent(instruction.road, formatDistance(distance),
                instruction.getInstructionStep(), nextInstruction != null ? nextInstruction.getInstructionStep() : null,
                instruction.getLatLng());
        EventBus.getDefault().postSticky(lastInstructionEvent);

        if (distance <= ANNOUNCE_DISTANCE && spokenIndex != instructionIndex && instruction.description != null
                && IxrefenApplication.getInstance().getAppSettings().isSoundOn()) {
            spokenIndex = instructionIndex;
            mediaManager.addInstruction(new VoiceInstruction(instruction.description));
        }
    }

    private static String formatDistance(double meters) {
        if (meters >= 1000) {
            return String.format(Locale.US, "%.1f km", meters / 1000);
        }
        return (int) meters + " m";
    }

    /**
     * Loads the warning markers in the box of the route and posts those lying on it, in route order.
     */
    private void loadWarningMarkers(final List<LatLng> points) {
        if (markerDisposable != null) {
            markerDisposable.dispose();
        }
        LatLngBounds bounds;
        try {
            bounds = new LatLngBounds.Builder().includes(points).build();
        } catch (Exception e) {
            return;
        }
        MarkerRequest.MarkerWithinBoxRequest request = new MarkerRequest.MarkerWithinBoxRequest(50, 0, 15, WARNING_TYPES,
                new LatLng(bounds.getLatSouth(), bounds.getLonWest()), new LatLng(bounds.getLatNorth(), bounds.getLonEast()), true);
        markerDisposable = IxrefenApplication.getInstance().getMapRepository().getMarkersWithinBox(request)
                .subscribeOn(Schedulers.io())
                .map(markers -> markersAlongRoute(markers, points))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markers -> EventBus.getDefault().post(new MarkerRouteEvent(markers, points)), Timber::e);
    }

    private static List<MyMarker> markersAlongRoute(List<MyMarker> markers, List<LatLng> points) {
        List<Point> line = RoutingMarkerController.toLineString(points).coordinates();
        final Map<MyMarker, Double> offsets = new IdentityHashMap<>();
        List<MyMarker> result = new ArrayList<>();
        for (MyMarker marker : markers) {
            LatLng latLng = marker.getLatLng();
            Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            com.mapbox.geojson.Feature nearest = TurfMisc.nearestPointOnLine(point, line, TurfConstants.UNIT_METERS);
            if (nearest.getNumberProperty("dist").doubleValue() <= WARNING_ROUTE_DISTANCE) {
                // offset along the route: the segments before the nearest one, then along that segment
                int index = nearest.getNumberProperty("index").intValue();
                offsets.put(marker, TurfMeasurement.length(LineString.fromLngLats(line.subList(0, index + 1)), TurfConstants.UNIT_METERS)
                        + TurfMeasurement.distance(line.get(index), (Point) nearest.geometry(), TurfConstants.UNIT_METERS));
                result.add(marker);
            }
        }
        Collections.sort(result, (first, second) -> Double.compare(offsets.get(first), offsets.get(second)));
        return result;
    }

    /**
     * Free mode: drives along the selected route and feeds the positions to the app like GPS fixes.
     */
    private void startSimulation() {
        if (simulationDisposable != null) {
            simulationDisposable.dispose();
        }
        final LineString line = routeLine;
        final double length = TurfMeasurement.length(line, TurfConstants.UNIT_METERS);
        simulationDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    double travelled = Math.min((tick + 1) * SIMULATION_SPEED, length);
                    Point point = TurfMeasurement.along(line, travelled, TurfConstants.UNIT_METERS);
                    Point ahead = TurfMeasurement.along(line, Math.min(travelled + 1, length), TurfConstants.UNIT_METERS);
                    Location location = new Location("MockingLocation");
                    location.setLatitude(point.latitude());
                    location.setLongitude(point.longitude());
                    location.setSpeed(SIMULATION_SPEED);
                    location.setAccuracy(5);
                    location.setBearing((float) TurfMeasurement.bearing(point, ahead));
                    location.setTime(System.currentTimeMillis());
                    LocationHelper.getInstance().updateLocation(location);
                });
    }

    public void pause() {
        paused = true;
        EventBus.getDefault().post(AppConstants.NavigationState.Paused);
    }

    public void resume() {
        paused = false;
        EventBus.getDefault().post(AppConstants.NavigationState.Navigating);
        recenterCamera();
    }

    public void recenterCamera() {
        if (paused) {
            resume();
            return;
        }
        Location location = lastLocation != null ? lastLocation : LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            cameraFollower.resetCameraBearing(location.getBearing(), location);
        }
    }

    public void refreshInstruction() {
        if (lastInstructionEvent != null) {
            EventBus.getDefault().postSticky(lastInstructionEvent);
        }
    }

    public void stop() {
        navigating = false;
        paused = false;
        freeMode = false;
        if (simulationDisposable != null) {
            simulationDisposable.dispose();
        }
        if (markerDisposable != null) {
            markerDisposable.dispose();
        }
        rerouteDetector.setActive(false);
        mediaManager.clear();
    }

    public void clearRoute() {
        routes = null;
        routePoints = null;
        routeLine = null;
        rerouteDetector.setRoute(null);
        routeDrawer.clear();
    }

    public void release() {
        freeMode = false;
        destination = null;
        middlePoints = null;
        lastInstructionEvent = null;
    }

    public void reset() {
        stop();
        clearRoute();
        release();
    }

    public void destroy() {
        reset();
        mediaManager.release();
        if (instance == this) {
            instance = null;
        }
    }
}

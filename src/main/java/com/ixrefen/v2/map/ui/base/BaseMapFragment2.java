/*
 * Abstract base fragment that builds a Mapbox map view inside a container supplied by a subclass,
 * loads a map style, and then hands control to the subclass through onMapReady. Setup runs
 * initViews, then initMapView, then getMapAsync and setStyle. Only inside the style-loaded
 * callback are mapboxMap, markerViewManager, mapController and the location component assigned, so
 * most helpers check mapboxMap for null and do nothing before then. Other users are drawn as
 * markers tagged with the snippet "realtime_location" and kept in realtimeMarkers so they can be
 * found, moved, capped and cleared. Location permission and location-service checks run again on
 * every resume, and each lifecycle callback is forwarded to the MapView.
 */
package com.ixrefen.v2.map.ui.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.controller.map.MapController;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.response.Device;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.LayoutUtils;
import com.ixrefen.v2.map.utils.LocationUtil;
import com.ixrefen.v2.map.utils.MarkerIconUtil;
import com.ixrefen.v2.map.utils.TimeUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.google.gson.Gson;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseMapFragment2<V extends BaseView,P extends BasePresenter<V>> extends BaseFragment<V,P>{

    /**
     * Null until initViews runs, which is why every lifecycle forwarder below checks it first.
     */
    public MapView mapView;

    /**
     * Assigned only in the style-loaded callback, so a non-null value means both the map and its
     * style are ready.
     */
    public MapboxMap mapboxMap;

    /**
     * Created together with mapboxMap and released in onDestroyView.
     */
    protected MarkerViewManager markerViewManager;

    /**
     * Built from the view, the map and the loaded style, with the 3D flag taken from the app
     * component.
     */
    protected MapController mapController;

    /**
     * Zoom for the initial camera and for the delayed ease in enableLocationTracking.
     */
    public double defaultZoom = 15;
    /**
     * Initial camera target when LocationHelper has no last known position.
     */
    public LatLng defaultCenter = AppConstants.defaultLocation;
    /**
     * Values are in left, top, right, bottom order, as Mapbox compass margins expect. The top
     * margin is margin_200 here and margin_100 in the alternate set. They are resolved once, when
     * the fragment is constructed.
     */
    public int[] defaultCompassMargins = new int[] {
            (int) AppResources.getInstance().getDimension(R.dimen.spacing_8),
            (int) AppResources.getInstance().getDimension(R.dimen.margin_200), (int) AppResources.getInstance().getDimension(R.dimen.spacing_8),
            (int) AppResources.getInstance().getDimension(R.dimen.spacing_8)};
    public int[] alternateCompassMargins = new int[] {
            (int) AppResources.getInstance().getDimension(R.dimen.spacing_8), (int) AppResources.getInstance().getDimension(R.dimen.margin_100),
            (int) AppResources.getInstance().getDimension(R.dimen.spacing_8), (int) AppResources.getInstance().getDimension(R.dimen.spacing_8)};

    /**
     * Markers created by updateMemberMarker, in insertion order so that index 0 is the oldest. The
     * list holds at most 31 entries and is cleared by removeMarkersBySnippet("realtime_location").
     */
    public List<Marker> realtimeMarkers = new ArrayList<>();
    /**
     * Searched by device uuid. A match is removed from both this list and the map, then replaced
     * by a new realtime marker.
     */
    protected List<Marker> memberMarkers = new ArrayList<>();

    /**
     * Null until the style loads, so callers must check it before use.
     */
    protected LocationComponent locationComponent;

    /**
     * Holds the most recent location-services dialog so that onResume and onDestroyView can
     * dismiss it.
     */
    private Dialog permissionDialog = null;

    /**
     * Id of a ViewGroup inside the fragment's view. The map view is added to it, so the id must
     * resolve or addView throws.
     */
    public abstract int getMapContainerId();
    /**
     * Called once, after the style has loaded and the location component is set up. At that point
     * mapboxMap, markerViewManager and mapController are all non-null.
     */
    public abstract void onMapReady();

    /**
     * Read only in initMapView, so it must be set before initViews runs; later changes have no
     * effect.
     */
    protected boolean useTextureMode;

    /**
     * Packs the position as latitude, then longitude. Missing user info gives an empty phone and
     * status. The delay is capped at 10000, so 15000 becomes 10000 while 4000 is kept.
     */
    public static PushLocationRequest buildPushLocationRequest(MapRepository repository, Location location, long delay) {


        List<Double> latLngList = new ArrayList<>();
        latLngList.add(location.getLatitude());
        latLngList.add(location.getLongitude());

        UserInfo userInfo =  repository.getUserInfo();

        PushLocationRequest request = new PushLocationRequest.Builder()
                .uuid(repository.getDeviceId())
                .latLng(latLngList)
                .phone(userInfo != null ? userInfo.phone : "")
                .status(userInfo != null ? userInfo.status : "")
                .speed(location.getSpeed())
                .sharing(repository.isPublicMyLocation())
                .sos(repository.isSosEnabled())
                .delayTimeUpdate(delay > 10000 ? 10000 : delay)
                .build();

        return request;
    }

    /**
     * The reference is cleared only when the dialog is still showing.
     */
    private void dismissPermissionDialog() {
        if(permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Returns false here, so the traffic style is used only by subclasses that override this to
     * return true.
     */
    public boolean isTrafficStyleAllowed() {
        return false;
    }

    private void initMapView(View view, Bundle savedInstanceState) {

        LatLng lastLocation =  LocationHelper.getInstance().getLastLatLng();

        MapboxMapOptions mapboxMapOptions = new MapboxMapOptions();

        MapStyle mapStyle = getAppComponent().getMapStyle();

        // Every one of these conditions must hold: the override, the user's traffic setting, the
        // permission, location services being on, and a known last location. Otherwise the style
        // from the app component is used.
        if(isTrafficStyleAllowed() && getAppComponent().isTrafficEnabled() && LocationUtil.hasLocationPermission(getContext()) && LocationUtil.isLocationEnabled(getContext()) && LocationHelper.getInstance().getLastLocation() != null) {
            mapStyle = MapStyle.TrafficStyle;
        }

        mapboxMapOptions.logoEnabled(false);
        mapboxMapOptions.attributionEnabled(false);
        mapboxMapOptions.camera(
                new CameraPosition.Builder()
                        .target(lastLocation == null ? defaultCenter : lastLocation)
                        .zoom(defaultZoom).build());
        mapboxMapOptions.doubleTapGesturesEnabled(true);
        mapboxMapOptions.maxZoomPreference(21);
        mapboxMapOptions.minZoomPreference(5);

        mapboxMapOptions.compassGravity(3);// 3: gravity left
        mapboxMapOptions.compassMargins(defaultCompassMargins);

        mapboxMapOptions.textureMode(useTextureMode);

        mapView = new MapView(getContext(), mapboxMapOptions);
        ViewGroup mapContainer = view.findViewById(getMapContainerId());
        // The view must be in the container before onCreate receives the saved state.
        mapContainer.addView(mapView);

        mapView.onCreate(savedInstanceState);

        // An effectively final copy, because the lambda below cannot capture mapStyle after it has
        // been reassigned.
        MapStyle finalMapStyle = mapStyle;

        mapView.getMapAsync(mapboxMap -> mapboxMap.setStyle(new Style.Builder().fromUrl(finalMapStyle.getStyle(getContext())), style -> {

            // The field is set here rather than in getMapAsync, so null checks elsewhere also
            // cover the style still loading.
            this.mapboxMap = mapboxMap;
            markerViewManager = new MarkerViewManager(mapView, mapboxMap);

            mapController = new MapController(mapView, mapboxMap, style);
            mapController.set3DEnabled(getAppComponent().is3DEnabled());

            // This must follow the assignment above, because setupLocationComponent reads
            // this.mapboxMap.
            setupLocationComponent(style);

            onMapReady();
        }));

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initMapView(view, savedInstanceState);
    }

    /*
     * включаем компонент локации, если есть разрешение
     * */
    @SuppressLint("MissingPermission")
    private void setupLocationComponent(Style style) {

        // Activation and the shared location engine are set even without permission, so that later
        // calls only need to switch the component on.
        locationComponent = mapboxMap.getLocationComponent();

        LocationComponentOptions locationComponentOptions = LocationComponentOptions.builder(getContext())
                .build();
        LocationComponentActivationOptions locationComponentActivationOptions = LocationComponentActivationOptions
                .builder(getContext(), style)
                .locationComponentOptions(locationComponentOptions)
                .build();

        locationComponent.activateLocationComponent(locationComponentActivationOptions);
        locationComponent.setLocationEngine(IxrefenApplication.getInstance().getLocationEngine());

        locationComponent.setRenderMode(4);
        locationComponent.setCameraMode(16);

        if (LocationUtil.hasLocationPermission(getContext())) {
            locationComponent.setLocationComponentEnabled(true);
        }
    }

    /**
     * The first check that fails decides the outcome. With no permission, the helper is asked.
     * With location services off, a dialog is built and stored. Otherwise updates start and the
     * component is enabled; that step is skipped while the map is still loading, since
     * setupLocationComponent enables it itself.
     */
    @SuppressLint("MissingPermission")
    protected void enableLocationIfPermitted() {
        if (!LocationUtil.hasLocationPermission(getContext())) {
            LocationPermissionHelper.requestLocationPermission(this);
        } else if (!LocationUtil.isLocationEnabled(getContext())) {
            permissionDialog = LocationUtil.buildLocationDialog(getContext());
        } else {
            IxrefenApplication.getInstance().startLocationUpdates();
            if(locationComponent != null) {
                locationComponent.setLocationComponentEnabled(true);
            }
        }

    }

    /**
     * Does not check permission itself; LocationPermissionHelper calls it once permission is held.
     */
    @SuppressLint("MissingPermission")
    protected void enableLocationTracking() {
        if (!LocationUtil.isLocationEnabled(getContext())) {
            permissionDialog = LocationUtil.buildLocationDialog(getContext());
        } else {
            IxrefenApplication.getInstance().startLocationUpdates();

            if(locationComponent != null) {
                locationComponent.setLocationComponentEnabled(true);
            }
        }

        // The location and the mapboxMap check are taken now. After one second, on the main
        // thread, the camera eases to that position at defaultZoom with bearing and tilt 0, and
        // any error is ignored.
        Location location = LocationHelper.getInstance().getLastLocation();
        if(location != null && mapboxMap != null) {
            io.reactivex.Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> {
                                easeToLocation(location.getLatitude(), location.getLongitude(),
                                        defaultZoom, 0, 0);
                            },
                            throwable -> {
                            });
        }
    }

    @SuppressLint("MissingPermission")
    public void setRenderMode(int mode) {
        if(locationComponent != null) {
            locationComponent.setRenderMode(mode);
        }
    }

    /**
     * There is no null check here, so callers must call this only after the map is ready.
     */
    public void easeToLocation(double latitude, double longitude, double zoom, double bearing, double tilt) {

        timber.log.Timber.d("goToLocation");
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                .build();

        mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * Shifts the target up by offSetPixel on screen, then converts it back to coordinates. With an
     * offset of 100, the requested point ends up 100 px below the center, and zoom, bearing and
     * tilt are kept.
     */
    public void moveToLocationWithOffset(double latitude, double longitude, int offSetPixel) {
        if (mapboxMap == null) {
            return;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        PointF pointF = mapboxMap.getProjection().toScreenLocation(latLng);
        pointF.set(pointF.x, pointF.y-offSetPixel);
        latLng = mapboxMap.getProjection().fromScreenLocation(pointF);
        easeToLocation(latLng.getLatitude(),
                latLng.getLongitude(),
                mapboxMap.getCameraPosition().zoom,
                mapboxMap.getCameraPosition().bearing,
                mapboxMap.getCameraPosition().tilt);
    }

    /*
     * перемещаем карту к текущей позиции, масштаб не меньше 15
     * */
    public void moveToCurrentLocation() {
        Location userLocation = LocationHelper.getInstance().getLastLocation();
        if (userLocation != null && mapboxMap != null) {
            // A current zoom of 12 becomes 15, while 17 stays 17. Bearing and tilt are reset to 0.
            double zoom = mapboxMap.getCameraPosition().zoom;
            if(zoom < 15) {
                zoom = 15;
            }
            easeToLocation(userLocation.getLatitude(), userLocation.getLongitude(), zoom, 0, 0);
        }
    }

    /**
     * Animated by one zoom level in each direction. The call is ignored before the map is ready.
     */
    public void zoomIn() {
        if (mapboxMap != null) {
            mapboxMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (mapboxMap != null) {
            mapboxMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Posts a MarkerTitleMatcher, built from this fragment and the message, onto the UI thread.
     * Does nothing when detached from an activity.
     */
    public void showMessage(String message) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new MarkerTitleMatcher(this, message));
    }

    /**
     * A null uuid yields false as long as the device id is non-null.
     */
    protected boolean isOwnUuid(String uuid) {
        return getAppComponent().getDeviceId().equals(uuid);
    }

    /**
     * Returns a new list, which is empty before the map is ready. The snippet must be non-null.
     */
    protected List<Marker> findMarkersBySnippet(String snippet) {
        List<Marker> markers = new ArrayList<>();
        if (mapboxMap == null || mapboxMap.getMarkers().isEmpty()) {
            return markers;
        } else {
            for (Marker marker : mapboxMap.getMarkers()) {
                if (snippet.equals(marker.getSnippet())) {
                    markers.add(marker);
                }
            }
        }
        return markers;
    }

    /**
     * Ignores the user's own device and members without a position. Otherwise an existing realtime
     * marker is moved; if there is none, a new one is created.
     */
    public void updateMemberMarker(MemberRealTime memberRealTime, boolean sendImediately) {
        if (mapboxMap != null && memberRealTime.getLatlng() != null) {
            if (isOwnUuid(memberRealTime.getUuid())) {
                return;
            }
            // A marker in memberMarkers is not moved. It is deleted, and setting marker to null
            // below forces a new realtime marker.
            Marker marker = MarkerIconUtil.findDeviceMarker(memberMarkers, memberRealTime.getUuid());
            if (marker != null) {
                // move to real member markers
                memberMarkers.remove(marker);
                mapboxMap.removeMarker(marker);
                marker = null;
            } else {
                marker = MarkerIconUtil.findMemberMarker(realtimeMarkers, memberRealTime.getUuid());
            }

            if (null == marker) {
                // Once the list exceeds 30, the oldest marker is dropped before adding. At 31
                // markers, one is removed and one is added, so the list stays at 31.
                if (realtimeMarkers.size() > 30) {
                    marker = realtimeMarkers.remove(0);
                    mapboxMap.removeMarker(marker);
                }
                // create new marker
                Icon icon = MarkerIconUtil.createMemberIcon(getContext(), memberRealTime, BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_avatar_user_default), sendImediately);
                // The snippet tags the marker for search and removal, and the title carries the
                // member as JSON.
                marker = mapboxMap.addMarker(new MarkerOptions()
                        .snippet("realtime_location")
                        .title(new Gson().toJson(memberRealTime))
                        .icon(icon)
                        .position(memberRealTime.getLatlng()));
                realtimeMarkers.add(marker);
                // The avatar loads asynchronously, and the callback receives this marker to
                // update.
                ImageUtils.loadBitmapFromUrl(getContext(), memberRealTime.getAvatar(), new MarkerIconCallback(this, marker, memberRealTime, sendImediately));
            } else {
                // Have Marker, move to new location
                LayoutUtils.moveMarker(marker, memberRealTime.getLatlng());
            }

        }
    }

    /**
     * Posts a MarkerRemover, built with this fragment and the delay, onto the UI thread. Does
     * nothing when detached.
     */
    public void refreshAfterDelay(long delayMillis) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new MarkerRemover(this, delayMillis));
    }

    protected void removeMarkersBySnippet(String snippet) {
        if (mapboxMap == null || mapboxMap.getMarkers().isEmpty()) {
            return;
        }
        List<Marker> markers = mapboxMap.getMarkers();
        // Walks from the last marker to the first, removing each marker whose snippet matches.
        for (int i = markers.size() - 1;i >=0; i--) {
            Marker marker = markers.get(i);
            if (snippet.equals(marker.getSnippet())) {
                mapboxMap.removeMarker(marker);
            }
        }
        // Only the realtime tag also empties realtimeMarkers, so the list does not keep removed
        // markers. memberMarkers is never cleared here.
        switch (snippet) {
            case "realtime_location":
                realtimeMarkers.clear();
                break;
            default:
        }
    }

    protected void showUserLocation(UserInfo userInfo) {
        // The signed-in user is never drawn as a member.
        if (userInfo.id == getAppComponent().getUserInfo().id) {
            return;
        }
        if (userInfo.devices != null && userInfo.devices.size() > 0) {
            Device device = userInfo.devices.get(0);
            long timestamp = TimeUtils.toMillis(device.updateAt);
            // Picks the device with the latest updateAt. For times 100, 300 and 200, the second
            // device wins. A tie keeps the earlier device because the comparison is strict.
            if (userInfo.devices.size() > 1) {
                for (int i = 1; i < userInfo.devices.size(); i++) {
                    Device findedDevice = userInfo.devices.get(i);
                    long ts = TimeUtils.toMillis(userInfo.devices.get(i).updateAt);
                    if (ts > timestamp) {
                        device = findedDevice;
                        timestamp = ts;
                    }
                }
            }
            MemberRealTime member = new MemberRealTime.Builder()
                    .setUuid(device.uuid)
                    .setSos(device.sos)
                    .setLatLng(device.latlngList)
                    .setAvatar(userInfo.avatar)
                    .setUserId(userInfo.id)
                    .setName(userInfo.fullName)
                    .build();
            updateMemberMarker(member, false);
        }
    }

    /**
     * Copies one of the two four-value margin arrays onto the live compass. Does nothing before
     * the map is ready.
     */
    public void applyCompassMargins(boolean alternative) {
        if (mapboxMap != null) {
            UiSettings uiSettings = mapboxMap.getUiSettings();
            if (alternative) {
                uiSettings.setCompassMargins(defaultCompassMargins[0], defaultCompassMargins[1],
                        defaultCompassMargins[2], defaultCompassMargins[3]);
            } else {
                uiSettings.setCompassMargins(alternateCompassMargins[0], alternateCompassMargins[1],
                        alternateCompassMargins[2], alternateCompassMargins[3]);
            }
        }
    }

    /**
     * Releases the map view and marker manager with the fragment's view, and closes any open
     * location dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if(markerViewManager != null) {
            markerViewManager.onDestroy();
        }
        dismissPermissionDialog();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Only request code 0, with all permissions granted, continues to enableLocationTracking.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Closes any leftover dialog, then checks again. Returning from settings or a permission
     * prompt is picked up, and a new dialog appears on each resume while location services stay
     * off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        dismissPermissionDialog();
        enableLocationIfPermitted();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }
}

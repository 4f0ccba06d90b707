/*
 * Drives the main map screen: it shows a Mapbox map and keeps its markers, camera, toolbar,
 * sliding filter panel and route guidance in step with user taps, presenter callbacks, EventBus
 * events and group-presence socket callbacks. Each marker's snippet tags its kind ("pin_des_m",
 * "saved_location", "realtime_location", "device_location", "MID_LOC" or a MarkerInfo JSON
 * string), and the clearing, click and settings code picks markers by those tags. EventBus is
 * registered in onCreate and the presence listener is added in onStart; both are released in
 * onDestroy. The marker controllers and the NavigationManager singleton are created in onMapReady,
 * so code that uses them runs only once the map is ready. Guidance is switched on by
 * getTopBackStackName and off by isLocationPickerVisible, and both change the location component,
 * the keep-screen-on flag and the camera-idle listener.
 */
package com.ixrefen.v2.map.ui.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.cache.PublicBroadcastManager;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.constants.MarkerCategorySource;
import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SavedLocation_;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.RouterInfo;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.response.MarkerInfo;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnDestroyedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.event.CameraIdleEvent;
import com.ixrefen.v2.map.event.CameraPositionEvent;
import com.ixrefen.v2.map.event.LocationPermissionEvent;
import com.ixrefen.v2.map.event.LocationUpdateEvent;
import com.ixrefen.v2.map.event.MapReadyEvent;
import com.ixrefen.v2.map.event.MapSettingsState;
import com.ixrefen.v2.map.event.MarkerRouteEvent;
import com.ixrefen.v2.map.event.MarkersEvent;
import com.ixrefen.v2.map.event.NavigationStopEvent;
import com.ixrefen.v2.map.event.PositionEvent;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.event.RouteFinishedEvent;
import com.ixrefen.v2.map.event.RoutingToLocationEvent;
import com.ixrefen.v2.map.event.SavedLocationAddedEvent;
import com.ixrefen.v2.map.event.SavedLocationDeletedEvent;
import com.ixrefen.v2.map.event.SavedLocationSelectedEvent;
import com.ixrefen.v2.map.event.SearchEvent;
import com.ixrefen.v2.map.ui.add_option.AddOptionActivity;
import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.friends.FriendsActivity;
import com.ixrefen.v2.map.ui.map.saved_loaction_info.SavedLocationInfoFragment;
import com.ixrefen.v2.map.ui.marker.MapMarkerManager;
import com.ixrefen.v2.map.ui.markerdetail.MarkerDetailFragment;
import com.ixrefen.v2.map.ui.navigation.CameraFollower;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTrafficActivity;
import com.ixrefen.v2.map.ui.route_finish.FinishFragment;
import com.ixrefen.v2.map.ui.route_finish.RouteStats;
import com.ixrefen.v2.map.ui.routing.RoutingMarkerController;
import com.ixrefen.v2.map.ui.search.SearchFragment;
import com.ixrefen.v2.map.ui.searchroutes.RouteSearchingView;
import com.ixrefen.v2.map.ui.searchvoice.SearchVoiceFragment;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.ui.traffic.TrafficInfoFragment;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.GeocodeSorter;
import com.ixrefen.v2.map.utils.GpsDialogHelper;
import com.ixrefen.v2.map.utils.LayoutUtils;
import com.ixrefen.v2.map.utils.LoadingDialog;
import com.ixrefen.v2.map.utils.LocationUtil;
import com.ixrefen.v2.map.utils.MarkerIconUtil;
import com.ixrefen.v2.map.utils.RouteUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.deeplink.RouteDeepLink;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.utils.location.LocationTracker;
import com.ixrefen.v2.map.utils.location.LocationUpdate;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.SlidingTabLayout;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MapFragment extends BaseMapFragment<MapView2, MapPresenter>
        implements MapView2, MarkerCategorySource, PresenceGroupManager.PresenceGroupListener {
    TextView tvSearch;
    /**
     * Its selected state mirrors the presenter's look-type flag; onClick flips both together for
     * the layout_a95 button.
     */
    View tvA95;
    View layoutA95;
    View mapProgressBar;
    CircleImageView ivAvatar;
    View topRightBoard;
    AppCompatImageView ivNotification;
    CustomFontTextView tvNotificationNumber;

    SlidingTabLayout mSlidingTabLayout;
    RouteSearchingView mRouteSearchingView;
    RecyclerView mRecyclerViewFilter;
    AppCompatImageView ivArrow;

    /**
     * Holds the one-second restore timer started by isLocationPickerVisible, so onDestroy can
     * dispose it before it touches views after teardown.
     */
    Disposable delayDisposable;
    /**
     * Built in onMapReady and null before it; it holds the route warning markers fed by
     * MarkersEvent and MarkerRouteEvent and is refreshed on each guided location update.
     */
    RoutingMarkerController warningMarkers;
    SlidingUpPanelLayout mLayoutSliding;
    /**
     * Set by routingToLocation and read one second after getTopBackStackName starts guidance, when
     * scheduleLocationRefresh hands it to NavigationManager.navigateTo.
     */
    private LatLng routeDestination;
    /**
     * Zero at start, so the first non-mock update with a token and device id passes the push
     * throttle in onLocationUpdated, and its reported delta is the whole epoch time.
     */
    private long lastLocationUpdateMillis = 0;
    /**
     * Created with the map in initNavigation and handed to the NavigationManager built there.
     */
    private CameraFollower routeOverlay;
    /**
     * Passed to TrafficInfoFragment as a boolean: any nonzero value means true.
     */
    int trafficMode = 0;
    /**
     * Records the saved location whose AddOptionMapFragment was opened last by
     * showAddOptionForLocation.
     */
    SavedLocation selectedSavedLocation;
    /**
     * Page number for group members: loadGroupPage resets it to 0 for a fresh load and adds one
     * for each further page.
     */
    private int pageIndex;
    /**
     * Time of the last accepted marker tap; onMarkerClick swallows taps within 1000 ms of it.
     */
    private long lastMarkerClickMillis = 0;
    private MarkerView selectedMarkerView2;
    /**
     * Time of the last accepted guidance start; getTopBackStackName ignores calls within 2000 ms
     * of it.
     */
    private long lastToggleMillis = 0;
    /**
     * Receives places picked in SearchFragment; openSearch passes this same instance every time.
     */
    private LocationPickListener locationSelectListener = new LocationSelectCallback(MapFragment.this);
    /**
     * Installed on the map in onMapReady; it supplies the info windows for markers whose clicks
     * onMarkerClick leaves to the map.
     */
    private MapboxMap.InfoWindowAdapter infoWindowAdapter = new MapInfoWindowAdapter(MapFragment.this);

    /**
     * True for any state other than HIDDEN and COLLAPSED, so ANCHORED, EXPANDED and dragging all
     * count; false when the panel view is missing.
     */
    private boolean isPanelExpanded() {
        return mLayoutSliding != null && mLayoutSliding.getPanelState() != PanelState.HIDDEN
                && mLayoutSliding.getPanelState() != PanelState.COLLAPSED;
    }

    /**
     * Every token, flag and setting read in this class goes through this accessor, which returns
     * the app component typed as MapRepository.
     */
    private MapRepository getAppSettings() {
        return getAppComponent();
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getMapContainerId() {
        return R.id.mapViewContainer;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.map_fragments;
    }

    /**
     * Pushes MenuNotificationFragment into pop_content with a toolbar; both the push and the pop
     * slide in from and out to the bottom.
     */
    private void showNotificationMenu() {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setShowToolbar(true);
        builder.setEnterAnimation(R.anim.enter_from_bottom);
        builder.setExitAnimation(R.anim.exit_to_bottom);
        builder.setPopEnterAnimation(R.anim.enter_from_bottom);
        builder.setPopExitAnimation(R.anim.exit_to_bottom);
        builder.setLayoutId(R.id.pop_content);
        builder.setTargetFragment(MenuNotificationFragment.newInstance());
        builder.setTitle(MenuNotificationFragment.class.getSimpleName());
        navigate(builder.build());
    }

    /**
     * Removes all markers except the pin and the saved, realtime and device location markers.
     */
    final void removeUnselectedMarkers() {
        // Keeps the pin marker and the pin_des_m, saved, realtime and device markers, and removes
        // the rest. Unlike cancelDebounce, it spares saved and device markers and removes MID_LOC
        // markers.
        if (mapboxMap == null) {
            return;
        }
        // Just(1) is only a trigger: the list of markers to drop is built on the computation
        // scheduler, and the removal goes back to the main thread, where map annotations are
        // changed.
        Observable
                .just(1)
                .observeOn(Schedulers.computation())
                .map(integer -> {
                    List<Marker> toRemove = new ArrayList<>();
                    for (Marker marker : mapboxMap.getMarkers()) {
                        if (marker == pinMarker ||
                                "pin_des_m".equals(marker.getSnippet()) ||
                                "saved_location".equals(marker.getSnippet()) ||
                                "realtime_location".equals(marker.getSnippet()) ||
                                "device_location".equals(marker.getSnippet())) {
                            continue;
                        }
                        toRemove.add(marker);
                    }
                    return toRemove;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(markers -> {
                    mapboxMap.removeAnnotations(markers);
                }).subscribe();
    }

    /**
     * Applies a traffic-aware map style (or default style if traffic is off).
     */
    private void applyTrafficStyle() {
        // Needs location permission, location services on and a known last fix; if any is missing
        // it shows a toast and leaves the style as it is.
        if (!LocationUtil.hasLocationPermission(getContext()) ||
                !LocationUtil.isLocationEnabled(getContext()) ||
                LocationHelper.getInstance().getLastLocation() == null) {
            ToastUtils.showShort(R.string.mess_error_realtime_traffic);
            return;
        }
        // The user's chosen style is the default; the traffic setting overrides it with
        // TrafficStyle, and turning traffic off brings the chosen style back.
        MapStyle mapStyle = AppSettingsImpl.peekInstance().getMapStyle();
        if (getAppSettings().isTrafficEnabled()) {
            mapStyle = MapStyle.TrafficStyle;
        }
        if (mapboxMap != null) {
            mapboxMap.setStyle(mapStyle.getStyle(getContext()));
        }
    }

    private void scheduleLocationRefresh() {
        // Waits one second after guidance mode is set up, then starts navigation toward
        // routeDestination and asks for the speed limit at the last fix. The context check skips
        // both if the fragment has been detached by then.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (getContext() != null) {
                        NavigationManager.getInstance().navigateTo(routeDestination);
                        presenter.loadSpeedLimit(LocationHelper.getInstance().getLastLocation());
                    }
                }).subscribe();
    }

    /**
     * Sends all locally saved locations to the server.
     */
    private void syncSavedLocations() {
        // Selects saved locations whose server id is still null, meaning the server has not
        // confirmed them, so initViews re-sends each on every view creation until an id is stored.
        QueryBuilder<SavedLocation> queryBuilder = ObjectBoxLocationStore.peekInstance().getSavedLocationBox().query();
        queryBuilder.isNull(SavedLocation_.ID_SERVER);
        List<SavedLocation> locations = queryBuilder.build().find();
        if (!locations.isEmpty()) {
            for (SavedLocation item : locations) {
                // Coordinates go longitude first, then latitude, which is GeoJSON order.
                List<Double> listLocation = new ArrayList<>();
                listLocation.add(item.getLatLng().getLongitude());
                listLocation.add(item.getLatLng().getLatitude());
                String addressName;
                String type;
                // A Normal location is sent as type "saved" with name and address joined by a
                // comma, for example "Gym" and "12 A St" give "Gym,12 A St". Any other type sends
                // the bare address, with Work mapped to "work" and every remaining type to "home".
                if (item.getAddressType() == AddressType.Normal.ordinal()) {
                    type = "saved";
                    addressName = item.getName() + "," + item.getAddress();
                } else {
                    addressName = item.getAddress();
                    type = item.getAddressType() == AddressType.Work.ordinal() ? "work" : "home";
                }
                presenter.addSavedLocation(new AddSavedLocationRequest(type, listLocation, addressName), item, true);
            }
        }
    }

    private void collapsePanel() {
        // A hidden panel stays hidden; only a visible one is pulled down to COLLAPSED.
        if (mLayoutSliding != null && mLayoutSliding.getPanelState() != PanelState.HIDDEN) {
            mLayoutSliding.setPanelState(PanelState.COLLAPSED);
        }
    }

    /**
     * Picks the report point in this order: the dropped pin, then the map centre while the
     * location picker is showing, else null.
     */
    private LatLng getSelectedLatLng() {
        if (pinMarker != null && pinMarker.getPosition() != null) {
            return pinMarker.getPosition();
        } else if (ivLocationPicker != null && ivLocationPicker.getVisibility() == View.VISIBLE) {
            return getCenterLatLng();
        }
        return null;
    }

    private void setupSlidingPanel() {
        mLayoutSliding.setFadeOnClickListener(new PanelCollapseClickListener(this));
        mLayoutSliding.addPanelSlideListener(new PanelArrowStateListener(this));
        // Anchor 0.5 lets the panel rest at half height; setPanelExpanded(true) uses this ANCHORED
        // state when no pin info is open.
        mLayoutSliding.setAnchorPoint(0.5f);
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewFilter.setHasFixedSize(true);
        // The panel starts HIDDEN; this needs mLayoutSliding and mRecyclerViewFilter to be bound.
        setPanelExpanded(false);
    }

    private void initNavigation() {
        // A fresh NavigationManager replaces the singleton each time the map becomes ready, tied
        // to this map and this fragment.
        routeOverlay = new CameraFollower(mapboxMap);
        NavigationManager navigationManager = new NavigationManager(getContext(), this, routeOverlay, mapboxMap);
        NavigationManager.setInstance(navigationManager);
        navigationManager.setAutoRecenter(true);
    }

    private void setupTabLayout() {
        // The tab list comes later: loadTabs answers through showTabs, which stores the tabs and
        // selects the first.
        mSlidingTabLayout.setCustomTabColorizer(new TabLayoutFallbackAdapter(this));
        mSlidingTabLayout.setCustomTabView(R.layout.item_list_choose_marker, R.id.textView);
        mSlidingTabLayout.setTabIndicatorThickness(getResources().getDimensionPixelSize(R.dimen.spacing_2));
        presenter.loadTabs();
    }

    private void setupTabClickListener() {
        // showTabs and enableLocation auto-select tab 0 through this listener, and skip that step
        // while it is unset.
        mSlidingTabLayout.setOnTitleClickListener(new TabSelectionListener(this));
    }

    private void updateTrafficIcon() {
        // Switches the level-list drawable and the selected state with the traffic setting; the
        // same two AppConstants levels mark the friend icon in onHandleWhenGroupChanged.
        LevelListDrawable levelListDrawable = (LevelListDrawable) ivTrafficOnOff.getDrawable();
        boolean trafficEnabled = getAppSettings().isTrafficEnabled();
        if (trafficEnabled) {
            levelListDrawable.setLevel(AppConstants.selectedIndex);
            ivTrafficOnOff.setSelected(true);
        } else {
            levelListDrawable.setLevel(AppConstants.pendingCount);
            ivTrafficOnOff.setSelected(false);
        }
    }

    @Override
    public void onMapReady() {
        super.onMapReady();
        Timber.d("OnMapReady");
        mapboxMap.setInfoWindowAdapter(infoWindowAdapter);
        initNavigation();

        warningMarkers = new RoutingMarkerController(mapboxMap, getContext());
        markerManager = new MapMarkerManager(mapboxMap, getContext());
        if (getAppSettings().isShowSavedLocation()) {
            markerManager.loadSavedLocations();
        }
        // With auto-centre on and a known fix, the camera eases to the user at defaultZoom; with
        // no fix yet the camera stays where it is.
        if (autoCenterEnabled) {
            Location loc = LocationHelper.getInstance().getLastLocation();
            if (loc != null) {
                easeToLocation(loc.getLatitude(), loc.getLongitude(), defaultZoom, 0, 0);
            }
        }
    }

    @Override
    protected void dismissPermissionDialog() {
        if (getAppSettings().isShowOnlineUser() && mapboxMap != null) {
            VisibleRegion visibleRegion = mapboxMap.getProjection().getVisibleRegion();
            presenter.loadRealtimeDevices(visibleRegion, (int) mapboxMap.getCameraPosition().zoom);
        }
    }

    @Override
    protected void onMapIdleFar() {
        if (getAppSettings().isWarningEnabled() || !"TRAFFIC".equals(currentTab.showType)) {
            if (mapboxMap == null) {
                return;
            }
            VisibleRegion visibleRegion = mapboxMap.getProjection().getVisibleRegion();
            presenter.loadMarkers(selectedTag, visibleRegion, (int) mapboxMap.getCameraPosition().zoom);
        }
    }

    @Override
    public void addMarkers(List<MyMarker> item) {
        boolean isWarning = "SUGGESTION".equalsIgnoreCase(currentTab.showType);
        markerManager.addTrafficMarkers(item, isWarning ? 1 : 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMoreWarningMarkers(MarkersEvent event) {
        warningMarkers.addMarkers(event.markers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeWarningMarkers(MarkerRouteEvent event) {
        cancelDebounce();
        warningMarkers.setMarkers(event.markers, event.points);
    }

    /**
     * With no thread mode, EventBus runs this on the posting thread; a logged-out user is sent to
     * login instead of AddOptionActivity.
     */
    @Subscribe
    public void displaySelectTypePlace(PositionEvent event) {
        if (TextUtils.isEmpty(getAppSettings().getToken())) {
            showLogin();
        } else {
            AddOptionActivity.start(getContext(), event.getPosition());
        }
    }

    @Override
    public void moveCameraToUser() {
        GpsDialogHelper.showGpsDialog();
    }

    @Override
    public void showCurrentLocation() {
        ViewUtils.show(mapProgressBar);
    }

    @Override
    public boolean isMapReady() {
        // Reports whether the camera is idle, not whether the map has loaded.
        return isCameraIdle;
    }

    @Override
    public void refreshMap() {
        PresenceGroupManager.getInstance().disconnect();
        onHandleWhenGroupChanged(null);
        FriendsActivity.start(this, null, 2);
    }

    @Override
    protected void onZoomIn() {
        if (markerManager != null) {
            markerManager.refreshMarkers();
        }
    }

    @Override
    protected void onZoomOut() {
        if (markerManager != null) {
            markerManager.removeOverlappingMarkers();
        }
    }

    public void setupMapListeners() {
        // On tablets, negative margins let the map extend past its container: half the screen
        // height at the bottom, plus half the width at the right in landscape. A 1280x800
        // landscape tablet gets rightMargin -640 and bottomMargin -400; phones get no margins.
        if (mapView == null) {
            return;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mapView.getLayoutParams();
        if (IxrefenApplication.getInstance().isTablet()) {
            if (ScreenUtils.isLandscape()) {
                lp.rightMargin = -ScreenUtils.getScreenWidth() / 2;
            } else {
                lp.rightMargin = 0;
            }
            lp.bottomMargin = -ScreenUtils.getScreenHeight() / 2;
        } else {
            lp.rightMargin = 0;
            lp.bottomMargin = 0;
        }
        mapView.setLayoutParams(lp);
    }

    public void stopActiveNavigation() {
        // Resets guidance if a manager exists and removes the destination pin, clearing the field
        // so later calls add a new pin.
        if (NavigationManager.getInstance() != null) {
            NavigationManager.getInstance().reset();
        }
        removeMarker(pinMarker);
        pinMarker = null;
    }

    public void getTopBackStackName() {
        // Starts guidance mode, guarded so that calls within 2000 ms of the last accepted one do
        // nothing. It keeps the screen on, detaches the location engine, switches to GPS
        // rendering, turns off the idle listener and compass, and starts navigation one second
        // later. getActivity, locationComponent and mapboxMap must all be non-null.
        long curTime = System.currentTimeMillis();
        if (curTime - lastToggleMillis < 2000) {
            return;
        }
        lastToggleMillis = curTime;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        locationComponent.setLocationEngine(null);
        setRenderMode(RenderMode.GPS);
        setCameraIdleListenerEnabled(false);
        mapboxMap.getUiSettings().setCompassEnabled(false);
        scheduleLocationRefresh();
    }

    @SuppressLint("MissingPermission")
    public void isLocationPickerVisible() {
        if (NavigationManager.getInstance() == null) {
            return;
        }
        NavigationManager.getInstance().stop();
        delayDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> {
                    removeMarkerView(selectedMarkerView2);
                    selectedMarkerView2 = null;
                    cancelDebounce();
                    if (mRouteSearchingView.isRouteShown()) {
                        mRouteSearchingView.toggleRouteMode();
                    }
                    mapboxMap.getUiSettings().setCompassEnabled(true);
                    locationComponent.setLocationEngine(IxrefenApplication.getInstance().getLocationEngine());
                    setRenderMode(RenderMode.COMPASS);
                    Location lastLocation = LocationHelper.getInstance().getLastLocation();
                    // Pushes the last known fix straight away so the puck shows the user without
                    // waiting for the re-attached engine to report.
                    if (lastLocation != null) {
                        locationComponent.forceLocationUpdate(lastLocation);
                    }
                }).subscribe();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCameraIdleListenerEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The route search view sees every result first, so its place-picker codes are handled
        // before codes 1 and 2 below.
        if (mRouteSearchingView != null) {
            mRouteSearchingView.onPlaceActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches ProfileActivity.startForResult; its result carries the saved location to
        // select.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                SavedLocation location = data.getExtras().getParcelable("key_selected_saved_location");
                if (location != null) {
                    // Selects the location the way a tap on its marker would: camera moved with
                    // the bottom offset, old selection cleared, a custom pin view added and the
                    // info sheet pushed.
                    moveToLocationWithOffset(location.getLat(), location.getLng(), moveBottomDistance);
                    clearSelectedMarker(MapSettingsState.obtain(false, true));
                    SelectedViewHolder viewHolder = new SelectedViewHolder();
                    viewHolder.bindMarkerIcons(R.drawable.pin_press_location,
                            MarkerIconMapper.getAddressIcon(location.getAddressType()), null, -1);
                    selectedMarkerView = new MarkerView(location.getLatLng(), viewHolder.rootView);
                    markerViewManager.addMarker(selectedMarkerView);
                    // Shifts the pin view so its horizontal centre and 90% height point sit on the
                    // map position; a 40x60 px pin at screen point (200,300) is drawn at
                    // (180,246).
                    selectedMarkerView
                            .setOnPositionUpdateListener(
                                    position1 ->
                                            new PointF((float) (position1.x - viewHolder.ivBackground.getWidth() * 0.5f),
                                                    (float) (position1.y - viewHolder.ivBackground.getHeight() * 0.9f)));
                    FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                    builder.setLayoutId(R.id.pop_content);
                    builder.setTargetFragment(SavedLocationInfoFragment.newInstance(location));
                    builder.setTitle("markerInfo");
                    builder.setBackStackEnabled(true);
                    builder.setExitAnimation(R.anim.exit_to_bottom);
                    builder.setEnterAnimation(R.anim.enter_from_bottom);
                    navigate(builder.build());
                    if (getAppSettings().isShowSavedLocation()) {
                        // Finds the matching saved marker by parsing each JSON title and comparing
                        // ids, then removes it so only the custom view shows; the loop stops at
                        // the first match.
                        for (Marker marker : findMarkersBySnippet("saved_location")) {
                            SavedLocation dto = new Gson().fromJson(marker.getTitle(), SavedLocation.class);
                            if (dto != null && dto.getId() != null && dto.getId().equals(location.getId())) {
                                selectedMarker = marker;
                                selectedMarker.remove();
                                markerManager.addPoint(selectedMarker.getPosition());
                                break;
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                LatLng latLng = data.getExtras().getParcelable("key_quick_route_to_location");
                if (latLng != null) {
                    RouteEvent.Builder builder = new RouteEvent.Builder();
                    builder.setDestination(latLng);
                    quickRouteToLocation(builder.build());
                }
            }
        }
    }

    public void onClick(View view) {
        // Every click is ignored while a pending state is set.
        if (hasPendingState) {
            return;
        }

        final int id = view.getId();
        switch (id) {
            case R.id.viewNavi:
                mRouteSearchingView.toggleRouteMode();
                break;
            case R.id.btnShareMyLocation:
                if (!isMapInteractive()) {
                    return;
                }
                LatLng location = LocationHelper.getInstance().getLastLatLng();
                if (location == null) {
                    return;
                }
                shareMyLocation(location, true);
                FirebaseAnalytics.getInstance(getContext()).logEvent("ChiaSe_DiaDiem_CuaMinh", null);
                break;
            case R.id.btnZoomIn:
                zoomIn();
                break;
            case R.id.myLocation:
                if (!isMapInteractive()) {
                    return;
                }
                moveToCurrentLocation();
                break;
            case R.id.btnZoomOut:
                zoomOut();
                break;
            case R.id.layout_a95:
                // Toggles the button, clears unselected markers, sets the presenter flag to the
                // new selection state and reloads markers for the view.
                if (tvA95.isSelected()) {
                    tvA95.setSelected(false);
                    removeUnselectedMarkers();
                    presenter.setLookTypeEnabled(false);
                    onMapIdleFar();
                } else {
                    tvA95.setSelected(true);
                    removeUnselectedMarkers();
                    presenter.setLookTypeEnabled(true);
                    onMapIdleFar();
                }
                break;
            case R.id.iv_avatar:
                if (TextUtils.isEmpty(getAppSettings().getToken())) {
                    showLogin();
                } else {
                    ProfileActivity.startForResult(MapFragment.this, getAppSettings().getUserInfo(), 1);
                }
                break;
            case R.id.iv_friend:
                // Needs login, then permission, location services on and a fix before loading
                // saved locations with the true flag.
                if (TextUtils.isEmpty(getAppSettings().getToken())) {
                    showLogin();
                } else {
                    if (!LocationUtil.hasLocationPermission(getContext())
                            || !LocationUtil.isLocationEnabled(getContext())
                            || LocationHelper.getInstance().getLastLocation() == null) {
                        Toast.makeText(getContext(), AppResources.getInstance().getString(R.string.msg_need_to_has_gps),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        presenter.loadSavedLocations(true);
                    }
                }
                break;
            case R.id.iv_traffic_taxi:
                // The taxi and truck buttons only flip their selected state here.
                if (view.isSelected()) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                }
                break;
            case R.id.iv_traffic_truck:
                if (view.isSelected()) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                }
                break;
            case R.id.toolBarSearch:
                // On tablets this case falls through to the voice search below instead of opening
                // text search.
                if (!IxrefenApplication.getInstance().isTablet()) {
                    openSearch(null);
                    break;
                }
                // On tablets the search bar opens the voice search.
            case R.id.toolBarVoiceSearch:
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setTitle(SearchVoiceFragment.class.getSimpleName());
                builder.setLayoutId(R.id.pop_content);
                builder.setTargetFragment(SearchVoiceFragment.newInstance(new SearchVoiceListener(MapFragment.this)));
                navigate(builder.build());
                break;
            case R.id.iv_saved_location:
                showSavedLocationMenu(view);
                break;
            case R.id.iv_report_traffic:
                openTrafficReport(false);
                break;
            case R.id.iv_layer_map:
                ((MainActivity) getBaseActivity()).openDrawer();
                break;
            case R.id.iv_traffic_on_off:
                // Same preconditions as applyTrafficStyle: the setting is flipped only when they
                // hold, then the icon and style follow it.
                if (!LocationUtil.hasLocationPermission(getContext())
                        || !LocationUtil.isLocationEnabled(getContext())
                        || LocationHelper.getInstance().getLastLocation() == null) {
                    ToastUtils.showShort(R.string.mess_error_realtime_traffic);
                    return;
                }
                boolean enabled = getAppSettings().isTrafficEnabled();
                getAppSettings().setTrafficEnabled(!enabled);
                updateTrafficIcon();
                applyTrafficStyle();
                break;
            case R.id.iv_notification:
                showNotificationMenu();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On a phone not already in landscape, a turn to landscape hides the toolbar through
        // showLoading(false).
        if (!IxrefenApplication.getInstance().isTablet()
                && !IxrefenApplication.getInstance().isLandscape()
                && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLoading(false);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and unregistered in onDestroy, so events can
        // arrive while the view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Timber.d("OnDestroy!!!");
        PresenceGroupManager.getInstance().removeListener(this);
        PublicBroadcastManager.getInstance().removeListener(this);
        if (NavigationManager.getInstance() != null)
            NavigationManager.getInstance().destroy();
        if (presenter != null)
            presenter.disposeAll();
        EventBus.getDefault().unregister(this);
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
        LocationTracker locationTracker = IxrefenApplication.getInstance().getLocationTracker();
        if (locationTracker != null) {
            locationTracker.stop();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventLogout(CameraIdleEvent event) {
        PresenceGroupManager.getInstance().disconnect();
        onHandleWhenGroupChanged(null);
        removeMarkersBySnippet("saved_location");
    }

    @Subscribe
    public void onHandleWhenGroupChanged(RouteFinishedEvent event) {
        if (ivFriend == null || mapboxMap == null) {
            return;
        }
        LevelListDrawable levelListDrawable = (LevelListDrawable) ivFriend.getDrawable();
        if (levelListDrawable == null) {
            return;
        }
        if (PresenceGroupManager.getInstance().getGroupInfo() == null) {
            ivFriend.setSelected(false);
            removeMarkersBySnippet("realtime_location");
            levelListDrawable.setLevel(AppConstants.pendingCount);
            mapboxMap.removeAnnotations(realtimeMarkers);
            realtimeMarkers.clear();
            return;
        } else {
            loadGroupPage(PresenceGroupManager.getInstance().getGroupInfo().getId(), false);
        }
        levelListDrawable.setLevel(AppConstants.selectedIndex);
        ivFriend.setSelected(true);
    }

    /**
     * Re-attaches the app's location engine once the location service is active.
     *
     * @param event MapReadyEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationServiceActive(MapReadyEvent event) {
        // Only re-attaches the engine when the location component exists.
        if (locationComponent != null) {
            locationComponent.setLocationEngine(IxrefenApplication.getInstance().getLocationEngine());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdated(LocationUpdate update) {
        if (mapboxMap == null) {
            return;
        }
        if (update.forced) {
            if (autoCenterEnabled) {
                easeToLocation(update.location.getLatitude(), update.location.getLongitude(), defaultZoom, 0, 0);
            }
            locationComponent.forceLocationUpdate(update.location);
        } else if (NavigationManager.getInstance() != null && NavigationManager.getInstance().isNavigating()) {
            NavigationManager.getInstance().onLocationChanged(update.location);
            if (warningMarkers != null) {
                warningMarkers.updateWarnings();
            }
        }
        // Updates from the "MockingLocation" provider move the map but are never sent to the
        // server.
        if ("MockingLocation".equals(update.location.getProvider())) {
            return;
        }
        long curTimeMillis = System.currentTimeMillis();
        // A push goes out only when at least 3000 ms have passed since the last push: with the
        // last push at 10000, an update at 12000 is skipped and one at 13500 is sent with delta
        // 3500. The time is stored only when a push is sent, so updates without a token or device
        // id leave the window open.
        if (curTimeMillis - lastLocationUpdateMillis >= 5000L || curTimeMillis - lastLocationUpdateMillis >= 3000L) {
            if (getAppSettings().getDeviceId() != null && !TextUtils.isEmpty(getAppSettings().getToken())) {
                long delta = curTimeMillis - lastLocationUpdateMillis;
                lastLocationUpdateMillis = curTimeMillis;
                presenter.pushLocation(buildPushLocationRequest(getAppSettings(), update.location, delta));
            }
        }
    }

    @Subscribe
    public void onLoginSuccess(NavigationStopEvent event) {
        onUpdateNotification(null);
        ImageUtils.loadAvatar(ivAvatar, getAppSettings().getUserInfo().avatar);
        presenter.loadSavedLocations(false);
    }

    /**
     * Marker click listener. Handles mainly custom markers.
     *
     * @param marker Mapbox marker
     * @return true to consume the event
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Debounce protection
        long curTimeMillis = System.currentTimeMillis();
        if (curTimeMillis - lastMarkerClickMillis < 1000) {
            return true;
        }
        lastMarkerClickMillis = System.currentTimeMillis();

        if (!isMapInteractive()) {
            return true;
        }

        // Dismiss pin info
        if (isPinInfoVisible()) {
            // An open pin info sheet is closed by a back press before the new marker is handled.
            getActivity().onBackPressed();
        }
        // Hide the toolbar in landscape
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLoading(false);
        }
        // Handle marker click
        String snippet = marker.getSnippet();
        if (snippet == null) {
            return false;
        }
        // Realtime and device markers, a null snippet, and JSON that MarkerInfo cannot parse all
        // go to the map's default handling; a pin_des_m tap is consumed and does nothing.
        switch (snippet) {
            case "realtime_location":
                return false;
            case "device_location":
                return false;
            case "pin_des_m":
                return true;
            case "saved_location": {
                // Saved-location markers carry the SavedLocation as JSON in their title.
                SavedLocation location = new Gson().fromJson(marker.getTitle(), SavedLocation.class);
                showSavedLocationMarker(location, marker);
                return true;
            }
            default:
                MarkerInfo markerInfo = MarkerInfo.fromJson(snippet, new Gson());
                if (markerInfo == null) {
                    return false;
                }
                showMarkerInfo(marker, markerInfo);
                return true;
        }
    }

    @Subscribe
    public void onResumeNavigatingClicked(SearchEvent event) {
        if (NavigationManager.getInstance() == null) {
            return;
        }
        NavigationManager.getInstance().resume();
    }

    /**
     * Subscribe to saved location add event
     *
     * @param event SavedLocationSelectedEvent
     */
    @Subscribe
    public void onSavedLotionAdd(SavedLocationSelectedEvent event) {
        // Adds the marker only while saved locations are shown; otherwise the next load picks it
        // up.
        if (getAppSettings().isShowSavedLocation()) {
            markerManager.addSavedLocationMarker(event.getSavedLocation());
        }
    }

    /**
     * Subscribe to saved location delete event
     *
     * @param event SavedLocationAddedEvent
     */
    @Subscribe
    public void onSavedLotionRemove(SavedLocationAddedEvent event) {
        // If the current selection is any saved location, its custom view and selection are
        // cleared before the marker manager removes the location's marker.
        if (getAppSettings().isShowSavedLocation()) {
            if (selectedMarker != null && "saved_location".equalsIgnoreCase(selectedMarker.getSnippet())) {
                selectedMarker = null;
                removeMarkerView(selectedMarkerView);
            }
            markerManager.removeSavedLocationMarker(event.getSavedLocation());
        }
    }

    /**
     * Subscribe to update saved location event
     *
     * @param event SavedLocationDeletedEvent
     */
    @Subscribe
    public void onSavedLotionUpdate(SavedLocationDeletedEvent event) {
        // When a saved location is selected, its marker and custom view move to the new position,
        // and the JSON title is rewritten so later taps read the new data.
        if (getAppSettings().isShowSavedLocation()) {
            if (selectedMarker != null && "saved_location".equalsIgnoreCase(selectedMarker.getSnippet())) {
                selectedMarker.setPosition(event.getSavedLocation().getLatLng());
                selectedMarker.setTitle(new Gson().toJson(event.getSavedLocation()));
                selectedMarkerView.setLatLng(event.getSavedLocation().getLatLng());
            }
            markerManager.updateSavedLocationMarker(event.getSavedLocation());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChange(SettingChangeEvent event) {
        // Skipped until the map exists, so setting changes made before then take effect only
        // through later loads.
        if (mapboxMap == null) {
            return;
        }
        switch (event) {
            case MapMode:
                MapStyle mapStyle = AppSettingsImpl.peekInstance().getMapStyle();
                // The style is reloaded only when its URL differs, which avoids wiping markers and
                // layers for no change.
                if (mapboxMap.getStyle() == null || !mapboxMap.getStyle().getUrl().equals(mapStyle.getStyle(getContext()))) {
                    mapboxMap.setStyle(new Style.Builder().fromUrl(mapStyle.getStyle(getContext())));
                }
                break;
            case Language:
                restartApp();
                break;
            case Traffic:
                applyTrafficStyle();
                break;
            case Building3D:
                mapController.set3DEnabled(getAppSettings().is3DEnabled());
                break;
            case Warning:
                // Same rule as onMapIdleFar: load markers when it holds, otherwise clear every
                // unselected marker.
                if (getAppSettings().isWarningEnabled() || !"TRAFFIC".equals(currentTab.showType)) {
                    onMapIdleFar();
                } else {
                    removeUnselectedMarkers();
                }
                break;
            case ShowOnlineUser:
                // Turning online users on loads devices for the visible region; turning them off
                // removes device markers.
                if (getAppSettings().isShowOnlineUser()) {
                    dismissPermissionDialog();
                } else {
                    removeMarkersBySnippet("device_location");
                }
                break;
            case ShowOnlyMemberGroup:
                // Member markers reload only while a group is joined; turning the option off
                // removes realtime markers.
                if (getAppSettings().isShowOnlyMemberGroup()) {
                    if (PresenceGroupManager.getInstance().getGroupInfo() != null) {
                        loadGroupPage(PresenceGroupManager.getInstance().getGroupInfo().getId(), false);
                    }
                } else {
                    removeMarkersBySnippet("realtime_location");
                }
                break;
            case ShowSavedLocation:
                if (getAppSettings().isShowSavedLocation()) {
                    markerManager.loadSavedLocations();
                } else {
                    removeMarkersBySnippet("saved_location");
                }
                break;
        }
    }

    @Subscribe
    public void onSpeedLimitCheckCalled(LocationUpdateEvent event) {
        presenter.loadSpeedLimit(event.location);
    }

    @Override
    public void onStart() {
        // Shows the user's avatar when logged in with user info, otherwise the default avatar; the
        // presence listener is added before super.onStart.
        if (!TextUtils.isEmpty(getAppSettings().getToken()) && getAppSettings().getUserInfo() != null) {
            ImageUtils.loadAvatar(ivAvatar, getAppSettings().getUserInfo().avatar);
        } else {
            ImageUtils.loadResource(ivAvatar, R.drawable.ic_avatar_user_default);
        }
        PresenceGroupManager.getInstance().addListener(this, this);
        super.onStart();
    }

    @Subscribe
    public void onUpdateNotification(LocationPermissionEvent event) {
        int number = 0;
        if (TextUtils.isEmpty(getAppSettings().getToken())) {
            number++;
        }
        if (!getAppSettings().isRateNotifyEnabled()) {
            number++;
        }
        if (!getAppSettings().isShareFbNotifyEnabled()) {
            number++;
        }
        if (number == 0) {
            ViewUtils.setGone(tvNotificationNumber, true);
        } else {
            tvNotificationNumber.setText(String.valueOf(number));
            ViewUtils.show(tvNotificationNumber);
        }
    }

    public void isCameraMovedFar() {
        // Hides the six overlay controls while a route search is open; showTopBoard shows the same
        // six again.
        topRightBoard.setVisibility(View.GONE);
        ivNotification.setVisibility(View.GONE);
        ivLayerMap.setVisibility(View.GONE);
        bottomRightContainer.setVisibility(View.GONE);
        tvNotificationNumber.setVisibility(View.GONE);
        ivSavedLocation.setVisibility(View.GONE);
    }

    public boolean updatePinInfoForCenter() {
        // Back-press hook that returns true when it handled the press. During guidance on KitKat
        // and later it first sets immersive sticky mode, whether or not anything is then consumed.
        if (NavigationManager.getInstance() != null && NavigationManager.getInstance().isNavigating()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getBaseActivity().getWindow().setBackgroundDrawable(null);
                getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        // Closes the first open layer in this order: route search view, expanded panel, pin info
        // sheet.
        if (mRouteSearchingView != null && mRouteSearchingView.getVisibility() == View.VISIBLE) {
            mRouteSearchingView.navigateBack();
            return true;
        }
        if (isPanelExpanded()) {
            collapsePanel();
            return true;
        }
        if (isPinInfoVisible()) {
            dismissPinInfo();
            return true;
        }
        return false;
    }

    @Subscribe
    public void quickRouteToLocation(RouteEvent event) {
        if (mRouteSearchingView != null && event.destination != null) {
            isCameraMovedFar();
            String address;
            if (TextUtils.isEmpty(event.distance)) {
                address = AddressCache.getInstance().getAddress(event.destination);
                if (TextUtils.isEmpty(address)) {
                    address = AddressCache.getInstance().getFallbackAddress(event.destination);
                }
            } else {
                address = event.distance;
            }
            mRouteSearchingView.startRouteSearch(event.destination, address);
        }
    }

    /**
     * Removes every marker except MID_LOC, pin_des_m, realtime ones and the pin, so saved and
     * device markers go too; selection runs on the computation scheduler and removal on the main
     * thread.
     */
    public void cancelDebounce() {
        if (mapboxMap == null) {
            return;
        }
        Observable
                .just(1)
                .observeOn(Schedulers.computation())
                .map(integer -> {
                    List<Marker> toRemove = new ArrayList<>();
                    for (Marker marker : mapboxMap.getMarkers()) {
                        if ("MID_LOC".equals(marker.getSnippet()) ||
                                "pin_des_m".equals(marker.getSnippet()) ||
                                "realtime_location".equals(marker.getSnippet()) ||
                                marker == pinMarker) {
                            continue;
                        }
                        toRemove.add(marker);
                    }
                    return toRemove;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(markers -> {
                    mapboxMap.removeAnnotations(markers);
                })
                .subscribe();
    }

    @Override
    public boolean isTrafficStyleAllowed() {
        return true;
    }

    @Subscribe
    public void routingToLocation(RoutingToLocationEvent event) {
        if (event.destination == null || event.origin == null) {
            return;
        }
        if (pinMarker == null) {
            addPinMarker(event.destination);
        } else {
            pinMarker.setPosition(event.destination);
        }
        routeDestination = event.destination;
        resetToDefaultLayout();
        new Handler().postDelayed(new RouteEventRunnable(this, event), 200);
    }

    public void showTopBoard() {
        topRightBoard.setVisibility(View.VISIBLE);
        ivNotification.setVisibility(View.VISIBLE);
        ivLayerMap.setVisibility(View.VISIBLE);
        bottomRightContainer.setVisibility(View.VISIBLE);
        tvNotificationNumber.setVisibility(View.VISIBLE);
        ivSavedLocation.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void shareLocation(CameraPositionEvent event) {
        shareMyLocation(event.position, false);
    }

    void setPanelExpanded(boolean expanded) {
        // Closing always hides the panel; opening collapses it when pin info is showing, so the
        // sheet stays visible, and otherwise anchors it at half height.
        PanelState panelState = PanelState.HIDDEN;
        if (expanded) {
            panelState = isPinInfoVisible() ? PanelState.COLLAPSED : PanelState.ANCHORED;
        }
        mLayoutSliding.setPanelState(panelState);
    }

    final void openSearch(String query) {
        // The query may be null; picks come back through locationSelectListener.
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.pop_content);
        builder.setTargetFragment(SearchFragment.newInstance(locationSelectListener, query));
        builder.setTitle(SearchFragment.class.getSimpleName());
        builder.setShowToolbar(true);
        builder.setEnterAnimation(R.anim.enter_from_bottom);
        builder.setExitAnimation(R.anim.enter_from_bottom);
        builder.setPopEnterAnimation(R.anim.exit_to_bottom);
        builder.setPopExitAnimation(R.anim.exit_to_bottom);
        navigate(builder.build());
        FirebaseAnalytics.getInstance(getContext()).logEvent("TimKiem_BinhThuong", null);
    }

    @Override
    public void onMessage(long groupId, OnMessageResponse response) {
    }

    /**
     * Called by NavigationManager's RouteObserver once a route is drawn: the camera stops following my position.
     */
    public void setTrackingMode(boolean tracking) {
        // Turns auto-centre off or on; onMapReady and forced location updates read the flag before
        // moving the camera.
        autoCenterEnabled = tracking;
    }

    /**
     * Called by NavigationManager's RouteObserver when no route could be found.
     */
    public void showRoutingError() {
        ToastUtils.showShort(R.string.msg_route_not_found);
    }

    @Override
    public void hideLoading2() {
        ViewUtils.setGone(mapProgressBar, true);
    }

    @Override
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void openTrafficReport(boolean isNavigation) {
        // Sends the selected point, which may be null, and whether guidance is active to the
        // report screen; logged-out users see login instead.
        if (TextUtils.isEmpty(getAppSettings().getToken())) {
            showLogin();
        } else {
            ReportTrafficActivity.start(getContext(), getSelectedLatLng(), isNavigation);
        }
    }

    @Override
    public void showTabs(List<TabIxrefen> list) {
        getAppSettings().setTabs(list);
        mSlidingTabLayout.setTitles(new ArrayList<>(list));
        if (mSlidingTabLayout.getOnTitleClickListener() != null) {
            mSlidingTabLayout.getOnTitleClickListener().onTabSelected(0, list.get(0));
        }
    }

    @Override
    public void showDevices(List<RealtimeDevice> markers) {
        for (int i = memberMarkers.size() - 1; i >= 0; i--) {
            Marker trackedMarker = memberMarkers.get(i);
            if ("device_location".equals(trackedMarker.getSnippet())) {
                if (!MarkerIconUtil.isInVisibleRegion(mapboxMap, trackedMarker.getPosition())) {
                    removeMarker(trackedMarker);
                    memberMarkers.remove(trackedMarker);
                }
            }
        }
        // Skips devices filtered out against the user's own device id and devices already drawn as
        // group members; known devices are moved.
        for (RealtimeDevice device : markers) {
            if (!RouteUtils.isDeviceVisible(device, getAppSettings().getDeviceId())) {
                continue;
            }
            if (MarkerIconUtil.containsMemberMarker(realtimeMarkers, device.getUuid())) {
                continue;
            }
            Marker marker = MarkerIconUtil.findDeviceMarker(memberMarkers, device.getUuid());
            if (marker != null) {
                LayoutUtils.moveMarker(marker, device.getLatlng());
                continue;
            }
            // New devices first get the default avatar and their JSON in the title;
            // MarkerIconListener later swaps in the downloaded icon.
            Icon icon = MarkerIconUtil.createRealtimeIcon(getContext(), device.isSos(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar_user_default));
            MarkerOptions markerOption = new MarkerOptions()
                    .snippet("device_location")
                    .title(new Gson().toJson(device))
                    .icon(icon)
                    .position(device.getLatlng());
            Marker addedMarker = mapboxMap.addMarker(markerOption);
            memberMarkers.add(addedMarker);
            ImageUtils.loadBitmapFromUrl(getContext(), device.getIcon(), new MarkerIconListener(this, addedMarker, device));
        }
    }

    @Override
    public void enableLocation() {
        List tabs = getAppSettings().getTabs2();
        if (tabs != null) {
            GeocodeSorter.sortByRank(tabs);
            mSlidingTabLayout.setTitles(new ArrayList<>(tabs));
            if (mSlidingTabLayout.getOnTitleClickListener() != null) {
                mSlidingTabLayout.getOnTitleClickListener().onTabSelected(0, (SlidingTabLayout.TabItem) tabs.get(0));
            }
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setupTabLayout();
        updateTrafficIcon();
        setupTabClickListener();
        setupSlidingPanel();
        syncSavedLocations();
        onUpdateNotification(null);
        mRouteSearchingView.setParentFragment(MapFragment.this);
        if (!TextUtils.isEmpty(getAppSettings().getToken())) {
            presenter.loadSavedLocations(false);
        }
    }

    @Override
    public void onUpdateLocation(long groupId, MemberRealTime response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new MemberRealTimeRunnable(this, response));
    }

    @Override
    public void showGroup(GroupInfo item, boolean isOpenMap) {
        PresenceGroupManager.getInstance().setGroupInfo(item);
        PresenceGroupManager.getInstance().connect(item.getId());
        onHandleWhenGroupChanged(null);
        if (isOpenMap) {
            FriendsActivity.start(MapFragment.this, item, 2);
        }
    }

    @Override
    public void drawRoute(LatLng[] routePoints) {
        // A camera bound needs at least two points, so shorter routes leave the camera where it
        // is.
        if (routePoints == null) {
            return;
        }

        if (routePoints.length < 2) {
            return;
        }

        try {
            LatLngBounds newBounds = new LatLngBounds.Builder()
                    .includes(Arrays.asList(routePoints))
                    .build();
            // Fits the route with left/right and top/bottom padding from resources and animates
            // over 500 ms; any failure shows a generic toast.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(newBounds,
                    getResources().getDimensionPixelSize(R.dimen.padding_routing_lr),
                    getResources().getDimensionPixelSize(R.dimen.padding_routing_tb),
                    getResources().getDimensionPixelSize(R.dimen.padding_routing_lr),
                    getResources().getDimensionPixelSize(R.dimen.padding_routing_tb));
            animateCameraTo(cameraUpdate, 500);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.error_unknown);
        }
    }

    @Override
    public void clearMap() {
        GpsDialogHelper.showGpsDialog(getContext());
    }

    @Override
    public void onUpdate2() {

    }

    private void showSavedLocationMarker(SavedLocation location, Marker marker) {
        // Same selection steps as the request-code-1 result, plus top padding on the icon
        // background; the tapped marker is removed and the custom pin view stands in for it.
        clearSelectedMarker(MapSettingsState.obtain(false, true));
        SelectedViewHolder viewHolder = new SelectedViewHolder();
        viewHolder.backgroundIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_2), 0, 0);

        viewHolder.bindMarkerIcons(R.drawable.pin_press_location,
                MarkerIconMapper.getAddressIcon(location.getAddressType()), null, -1);
        selectedMarkerView = new MarkerView(location.getLatLng(), viewHolder.rootView);
        markerViewManager.addMarker(selectedMarkerView);
        selectedMarkerView
                .setOnPositionUpdateListener(
                        position -> new PointF((float) (position.x - viewHolder.ivBackground.getWidth() * 0.5f),
                                (float) (position.y - viewHolder.ivBackground.getHeight() * 0.9f)));
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.pop_content);
        builder.setTargetFragment(SavedLocationInfoFragment.newInstance(location));
        builder.setTitle("markerInfo");
        builder.setBackStackEnabled(true);
        builder.setExitAnimation(R.anim.exit_to_bottom);
        builder.setEnterAnimation(R.anim.enter_from_bottom);
        navigate(builder.build());
        selectedMarker = marker;
        selectedMarker.remove();
        markerManager.addPoint(selectedMarker.getPosition());
    }

    public void showMarkerInfo(Marker marker, MarkerInfo info) {
        // Without a MyMarker nothing happens; type 0 opens traffic info, type 1 opens marker
        // detail, and any other type opens nothing.
        MyMarker myMarker = info.getMyMarker();
        if (myMarker == null) {
            return;
        }
        SelectedViewHolder viewHolder = new SelectedViewHolder();
        if (info.getType() == 0) {
            clearSelectedMarker(MapSettingsState.obtain(false, true));
            int markerBackground = R.drawable.pin_press_location;
            // On the TRAFFIC tab the selected pin uses the traffic background.
            if (currentTab != null && "TRAFFIC".equalsIgnoreCase(currentTab.showType)) {
                markerBackground = R.drawable.pin_press_traffic;
            }
            viewHolder.bindMarkerIcons(markerBackground, MarkerIconMapper.getMarkerIcon(myMarker), null, -1);
            selectedMarkerView = new MarkerView(myMarker.getLatLng(), viewHolder.rootView);
            markerViewManager.addMarker(selectedMarkerView);
            selectedMarkerView
                    .setOnPositionUpdateListener(
                            position -> new PointF((float) (position.x - viewHolder.ivBackground.getWidth() * 0.5f),
                                    (float) (position.y - viewHolder.ivBackground.getHeight() * 0.9f)));
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setLayoutId(R.id.pop_content);
            builder.setTargetFragment(TrafficInfoFragment.newInstance(
                    myMarker,
                    trafficMode != 0));
            builder.setTitle("markerInfo");
            builder.setBackStackEnabled(true);
            builder.setExitAnimation(R.anim.exit_to_bottom);
            builder.setEnterAnimation(R.anim.enter_from_bottom);
            navigate(builder.build());
            selectedMarker = marker;
            if (selectedMarker != null) {
                removeMarker(selectedMarker);
                markerManager.addPoint(selectedMarker.getPosition());
            }
        } else if (info.getType() == 1) {
            clearSelectedMarker(MapSettingsState.obtain(false, true));
            // Type 1 takes its icon from the URL and its colour from the marker; resource 0 makes
            // bindMarkerIcons fall back to the URL.
            viewHolder.bindMarkerIcons(R.drawable.pin_press_location, 0, myMarker.iconUrl, myMarker.getColor());
            selectedMarkerView = new MarkerView(myMarker.getLatLng(), viewHolder.rootView);
            markerViewManager.addMarker(selectedMarkerView);
            selectedMarkerView
                    .setOnPositionUpdateListener(
                            position -> new PointF((float) (position.x - viewHolder.ivBackground.getWidth() * 0.5f),
                                    (float) (position.y - viewHolder.ivBackground.getHeight() * 0.9f)));
            Timber.d("Show marker: " + myMarker);
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setLayoutId(R.id.pop_content);
            builder.setTargetFragment(MarkerDetailFragment.newInstance(
                    myMarker,
                    null));
            builder.setTitle("markerInfo");
            builder.setBackStackEnabled(true);
            builder.setExitAnimation(R.anim.exit_to_bottom);
            builder.setEnterAnimation(R.anim.enter_from_bottom);
            navigate(builder.build());
            selectedMarker = marker;
            if (selectedMarker != null) {
                removeMarker(selectedMarker);
                markerManager.addPoint(selectedMarker.getPosition());
            }
        }
    }

    private void loadGroupPage(long groupId, boolean isLoadMore) {
        // Does nothing unless only group members are shown, so neither the page counter nor the
        // request changes.
        if (!getAppSettings().isShowOnlyMemberGroup()) {
            return;
        }
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 0;
        }
        presenter.loadMembersPage(groupId, pageIndex);
    }

    private void shareMyLocation(LatLng location, boolean showMessage) {
        // Records the share with the current time, shows a loading dialog, and labels the link
        // with the cached address or the default string; LocationCallbackAdapter receives the
        // dialog.
        presenter.saveSharedLocation(location, System.currentTimeMillis());
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show("Loading...");
        String address = AddressCache.getInstance().getAddress(location);
        if (TextUtils.isEmpty(address)) {
            address = AppResources.getInstance().getString(R.string.msg_my_location);
        }
        DeepLinkParser.parse(location).resolve(address,
                new LocationCallbackAdapter(MapFragment.this, loadingDialog, address));
    }

    public void onRouteStarted(RouterInfo info) {
        // Restores the overlays, clears markers and any guidance, and reloads saved markers. With
        // route info it pins the destination, otherwise it reloads markers and devices; the
        // toolbar is then shown.
        showTopBoard();
        cancelDebounce();
        stopActiveNavigation();
        if (getAppSettings().isShowSavedLocation() && markerManager != null) {
            markerManager.loadSavedLocations();
        }
        if (info != null) {
            showPinAt(info.getToLocation());
        } else {
            onMapIdleFar();
            dismissPermissionDialog();
        }
        showLoading(true);
    }

    private void showSavedLocationMenu(View anchorView) {
        // Reads the first Home and first Work rows; a missing one keeps its default label and its
        // listener gets null.
        PopupWindow popupWindow = new PopupWindow(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_alert_saved_location, null);
        CustomFontTextView tvHome = contentView.findViewById(R.id.tv_home);
        CustomFontTextView tvWork = contentView.findViewById(R.id.tv_work);
        QueryBuilder<SavedLocation> queryBuilder = ObjectBoxLocationStore.peekInstance().getSavedLocationBox().query();
        queryBuilder.equal(SavedLocation_.ADDRESS_TYPE, (long) AddressType.Home.ordinal());
        SavedLocation homeLocation = queryBuilder.build().findFirst();
        QueryBuilder<SavedLocation> queryBuilder1 = ObjectBoxLocationStore.peekInstance().getSavedLocationBox().query();
        queryBuilder1.equal(SavedLocation_.ADDRESS_TYPE, (long) AddressType.Work.ordinal());
        SavedLocation workLocation = queryBuilder1.build().findFirst();
        if (homeLocation != null) {
            tvHome.setText(homeLocation.getAddress());
        }
        if (workLocation != null) {
            tvWork.setText(workLocation.getAddress());
        }
        contentView.findViewById(R.id.layout_home).setOnClickListener(new HomeLocationClickListener(MapFragment.this, popupWindow, homeLocation));
        contentView.findViewById(R.id.layout_work).setOnClickListener(new WorkLocationClickListener(MapFragment.this, popupWindow, workLocation));
        contentView.findViewById(R.id.layout_saved_location).setOnClickListener(new SavedLocationClickListener(MapFragment.this, popupWindow));
        popupWindow.setFocusable(true);
        // The popup is 75% of screen width, so a 1080 px screen gives 810 px; focusable with a
        // transparent background.
        popupWindow.setWidth((int) (ViewUtils.getScreenWidth(this.getBaseActivity()) * 0.75f));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(contentView);
        popupWindow.showAsDropDown(anchorView);
    }

    public void showAddOptionForLocation(SavedLocation savedLocation) {
        // Logged-out users see login and the selection is left unchanged.
        if (TextUtils.isEmpty(IxrefenApplication.getInstance().getAppSettings().getToken())) {
            showLogin();
            return;
        }
        SelectLocationCallback listener = new SelectLocationCallback(MapFragment.this);
        selectedSavedLocation = savedLocation;
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setLayoutId(R.id.pop_content);
        builder.setTitle(AddOptionMapFragment.class.getSimpleName());
        builder.setTargetFragment(AddOptionMapFragment.newInstanceWithListener(savedLocation.getLatLng(), listener));
        navigate(builder.build());
    }

    @Override
    public void showSavedLocation(SavedLocation location, boolean isEdit) {
        // put returns the stored id; only new locations get the id back, a marker, a route-view
        // update and a camera move, while edits are just saved.
        long id = ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(location);
        if (!isEdit) {
            location.setId(id);
            mRouteSearchingView.updateSavedAddress(location);
            markerManager.addSavedLocationMarker(location);
            moveToLocationWithOffset(location.getLatLng().getLatitude(), location.getLatLng().getLongitude(), moveBottomDistance);
        }
    }

    @Override
    public void showLoading(boolean isPortrait) {
        // True slides the toolbar in from the top and false slides it out, each only if the
        // visibility actually changes; compass margins are adjusted either way.
        if (mToolbar == null)
            return;
        if (isPortrait && mToolbar.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mapContainer, new Slide(Gravity.TOP));
            mToolbar.setVisibility(View.VISIBLE);
        } else if (!isPortrait && mToolbar.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mapContainer, new Slide(Gravity.TOP));
            mToolbar.setVisibility(View.GONE);
        }
        applyCompassMargins(isPortrait);
    }

    @Override
    public void showRouteFinish(RouteStats stats) {
        // The finish dialog needs an attached fragment manager.
        if (getFragmentManager() == null) {
            return;
        }
        FinishFragment.newInstance(stats).show(getFragmentManager(), null);
    }

    public void focusOnUser(Integer userId) {
        // Logged-out users see login; otherwise the member's details are requested.
        if (TextUtils.isEmpty(getAppSettings().getToken())) {
            showLogin();
            return;
        }
        presenter.loadMemberDetail(userId);
    }

    @Override
    public void showUser(UserInfo item) {
        showUserLocation(item);
    }

    @Override
    public void showGroupMembers(List<UserInGroupResponse> data) {
        if (!data.isEmpty()) {
            for (UserInGroupResponse response : data) {
                UserInfo info = response.getUserInfo();
                showUserLocation(info);
            }
            // A full page of 10 members triggers the next page, so paging stops at the first short
            // page.
            if (data.size() == 10) {
                loadGroupPage(PresenceGroupManager.getInstance().getGroupInfo().getId(), true);
            }
        }
    }

    @Override
    public void onJoined(long groupId, OnJoinedResponse response) {
        // A new member's info is loaded only while only group members are shown.
        if (getAppSettings().isShowOnlyMemberGroup()) {
            presenter.loadUserInfo(response.getUserId());
        }
    }

    @Override
    public void onLeaved(long groupId, OnLeavedResponse response) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new OnLeavedRunnable(MapFragment.this, response));
    }

    @Override
    public void onDestroyed(long groupId, OnDestroyedResponse response) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new MapFragmentGroupRunnable(this));
    }

    @Override
    public void onRemoveLocation(OnRemoveLocationResponse response) {
        // Shows the uuid of the removed location as a message.
        showMessage(response.getUuid());
    }

    public void onRouteToPlace(RouteDeepLink deepLinkRoute) {
        // Stores the deep link's vehicle type, then routes with the place name carried in the
        // distance field as the label.
        getAppSettings().setVehicleType(deepLinkRoute.getVehicleType());
        RouteEvent.Builder builder = new RouteEvent.Builder();
        builder.setDistance(deepLinkRoute.getLocationName());
        builder.setDestination(new LatLng(deepLinkRoute.getLat(), deepLinkRoute.getLon()));
        quickRouteToLocation(builder.build());
    }

    @Deprecated
    class SelectedViewHolder {
        ImageView ivBackground;

        ImageView ivIcon;

        View backgroundIcon;
        View rootView;

        public SelectedViewHolder() {
            // Inflated with no parent view; ButterKnife.bind is run on the inflated view.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_selected_marker, null);
            ButterKnife.bind(this, rootView);
        }

        public void bindMarkerIcons(int markerRes, int iconRes, String iconUrl, int color) {
            // A nonzero icon resource wins over the URL, and when both are missing the old icon
            // stays. A color of -1 is 0xFFFFFFFF, which is opaque white.
            Glide.with(getContext()).load(Integer.valueOf(markerRes)).into(ivBackground);
            if (iconRes != 0) {
                Glide.with(getContext()).load(Integer.valueOf(iconRes)).into(ivIcon);
            } else if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(getContext()).load(iconUrl).into(ivIcon);
            }
            ((GradientDrawable) backgroundIcon.getBackground()).setColor(color);
        }
    }


}

package com.ixrefen.v2.map.ui.map;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.ButterKnife;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.event.MapSettingsState;
import com.ixrefen.v2.map.event.PlaceSelectedEvent;
import com.ixrefen.v2.map.event.RefreshEvent;
import com.ixrefen.v2.map.event.SearchResultEvent;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.base.BaseMapFragment2;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.marker.MapMarkerManager;
import com.ixrefen.v2.map.ui.marker.MarkerCallbacks;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.searchroutes.RouteSearchingView;
import com.ixrefen.v2.map.utils.LayoutUtils;
import com.ixrefen.v2.map.utils.ViewBitmapUtil;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@SuppressLint("MissingPermission")
public abstract class BaseMapFragment<V extends RouteMapView, P extends BasePresenter<V>>
        extends BaseMapFragment2<V, P>
        implements
        RouteMapView,
        MapboxMap.OnMarkerClickListener,
        MarkerCallbacks {


    public LinearLayout mToolbar;
    public RelativeLayout mapContainer;
    public AppCompatImageView shareMyLocation;
    public View ivLocationPicker;
    public ViewGroup bottomRightContainer;
    public View btnNavi;
    public PinInfoView mPinInfoView;
    public RouteSearchingView routeSearchingView;
    AppCompatImageView ivTrafficOnOff;
    AppCompatImageView ivLayerMap;
    AppCompatImageView ivFriend;
    AppCompatImageView ivSavedLocation;
    TextView tvPinInfoAddress;
    TextView tvPinInfosStreet;
    AppCompatImageView ivNavi;


    protected MapMarkerManager markerManager;

    /** The currently active tab. */
    protected volatile TabIxrefen currentTab;
    /** Currently selected annotation marker. */
    protected Marker selectedMarker;
    protected Marker pinMarker;
    protected boolean hasPendingState;
    protected String selectedTag;
    /** Currently selected marker view. */
    protected MarkerView selectedMarkerView;
    protected volatile boolean isCameraIdle = true;
    protected boolean autoCenterEnabled = true;
    volatile boolean isInTransition = false;
    protected int moveBottomDistance;
    PopupWindow appGuide;
    private LatLng pendingLocation;

    private WeakReference<Icon> pinIconRef;

    private MarkerView discoverMarkerView;
    private MarkerDiscoverViewHolder discoverViewHolder;

    private MarkerOptions createPinMarkerOptions(LatLng location) {
        if (pinIconRef == null || pinIconRef.get() == null) {
            try {
                View markerView = getLayoutInflater().inflate(R.layout.view_custom_marker_pin, null);
                Bitmap bitmapMarker = ViewBitmapUtil.toBitmap(markerView);
                Icon icon = IconFactory.getInstance(getContext())
                        .fromBitmap(bitmapMarker);
                pinIconRef = new WeakReference<>(icon);
            } catch (Exception e) {
            }
        }
        return new MarkerOptions()
                .title("")
                .position(location)
                .icon(pinIconRef != null ? pinIconRef.get() : null)
                .snippet("pin_des_m");
    }


    Disposable debounceDisposable;
    private LatLng lastCameraTarget;

    Observable cameraIdleDebounce = Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(along -> {
                isCameraIdle = true;
                if (isMapInteractive() && isCameraMovedFar()) {
                    onMapIdleFar();
                    dismissPermissionDialog();
                }
                refreshMapState();
            });
    private MapboxMap.OnCameraIdleListener cameraIdleListener = new CameraIdleListener(this);
    private View.OnTouchListener touchListener = new MapTouchListener(this);


    protected abstract void onZoomOut();

    protected abstract void onZoomIn();

    protected abstract void dismissPermissionDialog();

    protected abstract void onMapIdleFar();


    final void showDestinationMarker(LatLng location) {
        clearSelectedMarker(MapSettingsState.obtain(true, true));
        moveToLocationWithOffset(location.getLatitude(), location.getLongitude(), moveBottomDistance);
        if (discoverMarkerView != null) {
            discoverMarkerView.setLatLng(location);
            discoverViewHolder.bind(location, null);
        } else {
            discoverViewHolder = new MarkerDiscoverViewHolder();
            discoverViewHolder.bind(location, null);
            discoverMarkerView = new MarkerView(location, discoverViewHolder.rootView);
            markerViewManager.addMarker(discoverMarkerView);
            discoverMarkerView.setOnPositionUpdateListener(
                    p -> new PointF(p.x - discoverViewHolder.viewMainBg.getWidth() * 0.5f, p.y - discoverViewHolder.viewMainBg.getHeight() * 0.9f)
            );
        }
        GeocodeApi.reverseGeocode(location, (isSuccess, address) -> {
            if (isSuccess) {
                Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(tick -> {
                            discoverViewHolder.bind(location, address);
                        }).subscribe();
            }
        });
    }

    private void setupMapListeners() {
        mapboxMap.setOnInfoWindowClickListener(marker -> {
            new Handler().post(() -> mapboxMap.deselectMarker(marker));
            return false;
        });
        mapboxMap.addOnMapLongClickListener(new MapLongClickListener(this));
    }


    void onMapTouch() {
        if (NavigationManager.getInstance() != null &&
                NavigationManager.getInstance().isNavigating() &&
                !NavigationManager.getInstance().isPaused()) {
            NavigationManager.getInstance().pause();
        }
    }


    private String getTopBackStackName() {
        int count = getFragmentManager().getBackStackEntryCount() - 1;
        return (count >= 1) ? getFragmentManager().getBackStackEntryAt(count).getName() : null;
    }

    private boolean isLocationPickerVisible() {
        return ivLocationPicker != null && ivLocationPicker.getVisibility() == View.VISIBLE;
    }

    private boolean isCameraMovedFar() {
        CameraPosition cameraPosition = mapboxMap.getCameraPosition();
        double distance = distanceBetween(cameraPosition.target, lastCameraTarget);
        return distance > 100;
    }


    void refreshMapState() {
        if (ivLocationPicker != null && ivLocationPicker.getVisibility() == View.VISIBLE
                && !isInTransition) {
            showPinInfo(getCenterLatLng());
        }
    }

    private void cancelDebounce() {
        if (debounceDisposable != null && !debounceDisposable.isDisposed()) {
            debounceDisposable.dispose();
        }
    }

    @Override
    public void onMapReady() {
        Timber.d("onMapLoaded");
        setupMapInteractions();
        setupMapListeners();
        if (pendingLocation != null) {
            showSharedLocation(pendingLocation);
        }
    }


    protected void dismissPinInfo() {
        resetToDefaultLayout();
        removeMarker(pinMarker);
        pinMarker = null;
        ViewUtils.show(
                ivLocationPicker, true
        );
    }


    protected LatLng getCenterLatLng() {
        return mapboxMap.getProjection().fromScreenLocation(
                new PointF(
                        ivLocationPicker.getLeft() + ivLocationPicker.getWidth() / 2,
                        ivLocationPicker.getBottom()
                )
        );
    }

    protected int getBottomRightMargin() {
        return currentTab != null && currentTab.filterable ? R.dimen.margin_60 : R.dimen.spacing_8;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearSelectedMarker(MapSettingsState state) {
        if (mapboxMap == null) {
            return;
        }

        if (state != null && state.show3D && isVisible()) {
            getFragmentManager().popBackStack("markerInfo", 1);
        }

        if (selectedMarker != null) {
            if (state != null && state.showTraffic) {
                mapboxMap.removeAnnotation(selectedMarker);
            } else {
                MarkerOptions markerOptions = new MarkerOptions()
                        .setIcon(selectedMarker.getIcon())
                        .setTitle(selectedMarker.getTitle())
                        .setSnippet(selectedMarker.getSnippet())
                        .setPosition(selectedMarker.getPosition());
                mapboxMap.addMarker(markerOptions);
            }

            // update marker manager
            markerManager.removePoint(selectedMarker.getPosition());
            selectedMarker = null;
        }

        if (selectedMarkerView != null) {
            removeMarkerView(selectedMarkerView);
            selectedMarkerView = null;
        }
    }


    protected void resetToDefaultLayout() {
        final int marginRight = getBottomRightMargin();
        LayoutUtils.applyBottomMargin(
                btnNavi, bottomRightContainer, marginRight, true
        );

        TransitionSet transitionSet = new TransitionSet();
        Transition tranUp = new Slide(Gravity.TOP);
        tranUp.addTarget(ivLocationPicker);
        Transition tranDown = new Slide(Gravity.BOTTOM);
        tranDown.addTarget(mPinInfoView);
        transitionSet.addTransition(tranUp);
        transitionSet.addTransition(tranDown);
        transitionSet.addListener(new MapTransitionListener(this));
        TransitionManager.endTransitions(mapContainer);
        TransitionManager.beginDelayedTransition(mapContainer, transitionSet);
        ivLocationPicker.setVisibility(View.GONE);
        mPinInfoView.setVisibility(View.GONE);
        shareMyLocation.setVisibility(View.VISIBLE);
    }


    protected void focusLocation(LatLng destination) {
        moveToLocationWithOffset(destination.getLatitude(), destination.getLongitude(), moveBottomDistance);
        clearSelectedMarker(MapSettingsState.obtain(true, true));
        removeMarker(pinMarker);
        pinMarker = null;
        Transition tranUp = new Slide(Gravity.TOP);
        tranUp.setDuration(300L);
        tranUp.addListener(new MapFragmentCallback(this));
        TransitionManager.beginDelayedTransition(mapContainer, tranUp);
        ViewUtils.show(ivLocationPicker);
    }

    public void setupMapInteractions() {
        // Map touch listener
        mapView.setOnTouchListener(touchListener);

        // Following code block will be triggered when user zooming or tilting the map
        mapboxMap.addOnCameraMoveListener(() -> {
            if (IxrefenApplication.getInstance().isMapLocked()) {
                return;
            }
            double currentZoom = mapboxMap.getCameraPosition().zoom;

            if (defaultZoom == currentZoom ||
                    Math.abs(defaultZoom - currentZoom) <= 0.2f) {
                return;
            }

            if (NavigationManager.getInstance() != null) {
                NavigationManager.getInstance().updateRouteWidth((int)currentZoom);
            }
            boolean isZoomIn = currentZoom > defaultZoom;
            defaultZoom = currentZoom;

            if (isMapInteractive()) {
                if (isZoomIn) {
                    onZoomIn();
                } else {
                    onZoomOut();
                }
            }
        });

        mapboxMap.addOnCameraMoveStartedListener(reason -> {
            cancelDebounce();
            isCameraIdle = false;
            lastCameraTarget = mapboxMap.getCameraPosition().target;
        });

        setCameraIdleListenerEnabled(true);

        mapboxMap.setOnMarkerClickListener(this);

        mapboxMap.addOnMapClickListener(p -> {
            if (IxrefenApplication.getInstance().isMapLocked()) {
                return false;
            }

            // Nếu đang thực hiện chức năng tìm đường, click ra màn hình chính thì trả về màn hình map và ngược lại
            // If is finding direction then click out main screen back to map and vs
            if (IxrefenApplication.getInstance().isRouteSearching()) {
                if (discoverMarkerView != null) {
                    removeMarkerView(discoverMarkerView);
                    discoverMarkerView = null;
                } else {
                    routeSearchingView.togglePanel();
                }
            } else {
                if (pinMarker == null && isCameraIdle && (!"markerInfo".equals(getTopBackStackName())) && !isLocationPickerVisible()) {
                    showLoading(mToolbar.getVisibility() != View.VISIBLE);
                }
                // Nếu đang gắn with marker pin thì xóa đi và trả lại giao diện tabgoong như ban đầu
                // If is paste with marker pin then delete it and return to first tabgoong interface
                if (pinMarker != null) {
                    removeMarker(pinMarker);
                    pinMarker = null;

                    resetToDefaultLayout();
                    return true;
                } else if (isLocationPickerVisible()) {
                    TransitionManager.endTransitions(mapContainer);
                    resetToDefaultLayout();
                    return true;
                }
                if (selectedMarkerView != null) {
                    clearSelectedMarker(MapSettingsState.obtain(
                            false, true
                    ));
                    return true;
                }
            }
            return true;
        });
    }


    public void addPinMarker(LatLng latLng) {
        if (mapboxMap != null) {
            pinMarker = mapboxMap.addMarker(createPinMarkerOptions(latLng));
        }
    }

    protected boolean isMapInteractive() {
        return !IxrefenApplication.getInstance().isRouteSearching() && !IxrefenApplication.getInstance().isMapLocked();
    }

    protected boolean isPinInfoVisible() {
        return mPinInfoView != null && mPinInfoView.getVisibility() == View.VISIBLE;
    }

    @Override
    public double getDistance() {
        return mapboxMap.getCameraPosition().zoom;
    }

    @Override
    public TabIxrefen getSelectedTab() {
        return currentTab;
    }

    @Override
    public void onDestroyView() {
        isCameraIdle = false;
        cancelDebounce();
        super.onDestroyView();
    }


    @Subscribe
    public void onEventAddDestinationRouting(SearchResultEvent event) {
        removeMarkerView(discoverMarkerView);
        discoverMarkerView = null;
        routeSearchingView.addMiddleLocation(event.getPosition(), event.getName(), true);
    }


    @Subscribe
    public void onEventEditDestinationRouting(PlaceSelectedEvent event) {
        removeMarkerView(discoverMarkerView);
        discoverMarkerView = null;
        routeSearchingView.setToLocation(event.getName(), event.getPosition());
    }

    @Subscribe
    public void onEventOffAppGuildeIfNeed(RefreshEvent event) {
        if (appGuide != null) {
            appGuide.dismiss();
            throw null;
        }
    }

    public void showSharedLocation(LatLng pos) {
        if (mapboxMap == null || getContext() == null) {
            this.pendingLocation = pos;
        } else {
            autoCenterEnabled = false;
            if (!isMapInteractive()) {
                Toast.makeText(getContext(), "Không thể hiện địa chỉ được chia sẻ lúc này. Hãy thoát ứng dụng mà mở lại đường dẫn bạn vừa mở.", Toast.LENGTH_LONG).show();
                return;
            }
            if (isPinInfoVisible()) {
                dismissPinInfo();
            }
            addPinMarker(pos);
            showPinAt(pos);
            // cleanup
            pendingLocation = null;
        }
    }

    protected void setCameraIdleListenerEnabled(boolean enabled) {
        if (enabled) {
            mapboxMap.addOnCameraIdleListener(cameraIdleListener);
        } else {
            mapboxMap.removeOnCameraIdleListener(cameraIdleListener);
            cancelDebounce();
        }
    }


    private double distanceBetween(LatLng from, LatLng to) {
        PointF fromPoint = mapboxMap.getProjection().toScreenLocation(from);
        PointF toPoint = mapboxMap.getProjection().toScreenLocation(to);

        return Math.sqrt(Math.pow(fromPoint.x - toPoint.x, 2)
                + Math.pow(fromPoint.y - toPoint.y, 2));
    }


    public void showPinInfo(LatLng centerLatLng) {
        mPinInfoView.setDestination(centerLatLng);
        final int marginRight = R.dimen.translate_pin_info_distance;
        LayoutUtils.applyBottomMargin(
                btnNavi, bottomRightContainer, marginRight, false
        );
        TransitionManager.endTransitions(mapContainer);
        Transition tranDown = new Slide(Gravity.BOTTOM);
        tranDown.setDuration(300L);
        tranDown.addTarget(mPinInfoView);
        tranDown.addListener(new MapFragmentResetCallback(this));
        TransitionManager.beginDelayedTransition(mapContainer, tranDown);
        ViewUtils.show(mPinInfoView);
        shareMyLocation.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        if (!getAppComponent().isAppGuideShown()) {
            getAppComponent().setAppGuideShown(true);
        }
        autoCenterEnabled = pendingLocation == null;

        moveBottomDistance = (int) getResources().getDimension(R.dimen.move_bottom_distance);
        ivLocationPicker.post(() -> {
            if (ivLocationPicker != null) {
                moveBottomDistance = ivLocationPicker.getHeight() / 2;
            }
        });
    }

    public void removeMarker(Marker mapMarker) {
        if (mapMarker != null && mapboxMap != null) {
            mapboxMap.removeMarker(mapMarker);
        }
    }

    public void animateCameraTo(CameraUpdate cameraUpdate, int duration) {
        mapboxMap.animateCamera(cameraUpdate, 500);
    }

    public void showPinAt(LatLng position) {
        moveToLocationWithOffset(position.getLatitude(), position.getLongitude(), moveBottomDistance);
        removeMarker(pinMarker);
        addPinMarker(position);
        ViewUtils.show(ivLocationPicker, true);
        showPinInfo(position);
    }

    public void removeMarkerView(MarkerView markerView) {
        if (markerView == null) {
            return;
        }
        if (markerViewManager != null) {
            markerViewManager.removeMarker(markerView);
        }
    }

    class MarkerDiscoverViewHolder {
        CustomFontTextView tvAddress;
        View viewEdit;
        LinearLayout viewMainBg;
        final View rootView;
        String address = "";
        LatLng location;

        public MarkerDiscoverViewHolder() {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_marker_add_destination, null);
            ButterKnife.bind(this, rootView);
        }


        public void bind(LatLng location, String address) {
            this.location = location;
            this.address = address;
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
        }

        public void onAddClick() {
            EventBus.getDefault().post(new SearchResultEvent(
                    this.address,
                    this.location
            ));
        }

        public void onEditClick() {
            EventBus.getDefault().post(new PlaceSelectedEvent(
                    this.address,
                    this.location
            ));
        }


    }
}

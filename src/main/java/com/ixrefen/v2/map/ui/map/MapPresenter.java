package com.ixrefen.v2.map.ui.map;

import android.location.Location;
import android.text.TextUtils;

import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SharedLocation;
import com.ixrefen.v2.map.data.db.model.SharedLocation_;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.SpeedLimitRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.ConfigStore;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import io.objectbox.query.QueryBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class MapPresenter extends BasePresenter<MapView2>
{
    private boolean lookTypeEnabled;
    Disposable markerDisposable;
    Disposable realtimeDisposable;
    Disposable routeDisposable;
    Disposable speedLimitDisposable;
    
    public MapPresenter() {
        this.lookTypeEnabled = false;
    }
    
    private void disposeQuietly(final Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }
    
    void loadGroupInfo(final long id, final boolean showProgress) {
        this.getAppComponent().getGroupDetail(id).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new GroupInfoObserver(this, showProgress));
    }
    
    public void addSavedLocation(final AddSavedLocationRequest addSavedLocationRequest, final SavedLocation savedLocation, final boolean silent) {
        if (!silent) {
            this.getView().showCurrentLocation();
        }
        this.getAppComponent().addSavedLocation(addSavedLocationRequest).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new SavedLocationObserver(this, silent, savedLocation));
    }
    
    public void disposeAll() {
        this.disposeQuietly(this.speedLimitDisposable);
        this.disposeQuietly(this.markerDisposable);
        this.disposeQuietly(this.realtimeDisposable);
    }
    
    public void loadMarkers(final String keyword, final VisibleRegion visibleRegion, final int zoom) {
        if (this.isViewAttached()) {
            final TabIxrefen selectedTab = this.getView().getSelectedTab();
            if (selectedTab == null) {
                return;
            }
            final List<String> makerTypeCodes = selectedTab.getMakerTypeCodes();
            int requestZoom = zoom;
            if (zoom < 20) {
                requestZoom = zoom + 1;
            }
            final MarkerRequest.MarkerWithinBoxRequest markerWithinBoxRequest = new MarkerRequest.MarkerWithinBoxRequest(50, 0, requestZoom, makerTypeCodes, new LatLng(visibleRegion.latLngBounds.getLatSouth(), visibleRegion.latLngBounds.getLonWest()), new LatLng(visibleRegion.latLngBounds.getLatNorth(), visibleRegion.latLngBounds.getLonEast()), true);
            if (selectedTab.filterable && !TextUtils.isEmpty(keyword)) {
                markerWithinBoxRequest.lookLike = keyword;
            }
            if ("SUGGESTION".equalsIgnoreCase(selectedTab.showType) && ConfigStore.getInstance().isSuggestionEnabled()) {
                markerWithinBoxRequest.hour = Calendar.getInstance().get(11);
            }
            if (this.lookTypeEnabled) {
                markerWithinBoxRequest.lookType = "A95";
            }
            this.disposeQuietly(this.markerDisposable);
            this.markerDisposable = this.getAppComponent().getMarkersWithinBox(markerWithinBoxRequest).subscribeOn(this.getAppUtils().io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new MyMarkerConsumer(this, selectedTab)).subscribe();
        }
    }
    
    public void loadMembersPage(final long groupId, final int page) {
        this.getAppComponent().getGroupMembers(groupId, page, 10).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new UserInGroupObserver(this));
    }
    
    public void loadMemberDetail(final int id) {
        this.getView().showCurrentLocation();
        this.getAppComponent().getGroupInfo(id).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new GroupInfoObserver2(this));
    }
    
    public void loadRealtimeDevices(final VisibleRegion visibleRegion, final int zoom) {
        if (!this.isViewAttached()) {
            return;
        }
        final MarkerRequest.DevicesRequest devicesRequest = new MarkerRequest.DevicesRequest(20, 0, zoom, new LatLng(visibleRegion.latLngBounds.getLatSouth(), visibleRegion.latLngBounds.getLonWest()), new LatLng(visibleRegion.latLngBounds.getLatNorth(), visibleRegion.latLngBounds.getLonEast()), this.getAppComponent().getDeviceId());
        this.disposeQuietly(this.realtimeDisposable);
        this.getAppComponent().getRealtimeDevices(devicesRequest).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new RealtimeDeviceObserver(this));
    }
    
    public void loadSavedLocations(final boolean showProgress) {
        if (showProgress) {
            this.getView().showCurrentLocation();
        }
        this.getAppComponent().getGroups().subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new GroupListObserver(this, showProgress));
    }
    
    public void loadSpeedLimit(final Location location) {
        if (!this.isViewAttached()) {
            return;
        }
        final SpeedLimitRequest speedLimitRequest = new SpeedLimitRequest(location.getLatitude(), location.getLongitude());
        this.disposeQuietly(this.speedLimitDisposable);
        this.getAppComponent().getSpeedLimit(speedLimitRequest).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new SpeedLimitObserver(this, location));
    }
    
    public void loadTabs() {
        if (!this.isViewAttached()) {
            return;
        }
        this.getAppComponent().getTabs().subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new TabIxrefenObserver(this));
    }
    
    public void loadUserInfo(final long userId) {
        this.getAppComponent().getUser(userId).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new UserInfoObserver(this));
    }
    
    public void pushLocation(final PushLocationRequest pushLocationRequest) {
        this.getAppComponent().pushLocation(pushLocationRequest).subscribeOn(this.getAppUtils().io()).observeOn(this.getAppUtils().ui()).subscribe(new BaseResponseObserver(this));
    }
    
    public synchronized void saveSharedLocation(final LatLng latLng, final long time) {
        if (!this.isViewAttached()) {
            return;
        }
        final String address = AddressCache.getInstance().getAddress(latLng);
        if (TextUtils.isEmpty(address)) {
            return;
        }
        final SharedLocation sharedLocation = new SharedLocation((Long)null, address, address, latLng.getLatitude(), latLng.getLongitude(), time);
        final QueryBuilder<SharedLocation> builder = ObjectBoxLocationStore.peekInstance().getSharedLocationBox().query();
        builder.between(SharedLocation_.latProperty, latLng.getLatitude(), latLng.getLatitude());
        builder.between(SharedLocation_.lngProperty, latLng.getLongitude(), latLng.getLongitude());
        final SharedLocation existing = (SharedLocation) builder.build().findFirst();
        if (existing != null) {
            existing.setTime(System.currentTimeMillis());
            ObjectBoxLocationStore.peekInstance().getSharedLocationBox().put(existing);
        }
        else {
            ObjectBoxLocationStore.peekInstance().getSharedLocationBox().put(sharedLocation);
        }
    }
    
    public void searchPlaces(final String query) {
        if (!this.isViewAttached()) {
            return;
        }
        this.getAppComponent().searchPlaces(query).subscribeOn(this.getAppUtils().computation()).observeOn(this.getAppUtils().ui()).subscribe();
    }
    
    public void setLookTypeEnabled(final boolean lookTypeEnabled) {
        this.lookTypeEnabled = lookTypeEnabled;
    }
}

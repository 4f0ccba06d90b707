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
    
    private void loadMemberLocation(final long id, final boolean showProgress) {
        this.getDataManager().getGroupInfo(id).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new GroupInfoObserver(this, showProgress));
    }
    
    public void addSavedLocation(final AddSavedLocationRequest addSavedLocationRequest, final SavedLocation savedLocation, final boolean silent) {
        if (!silent) {
            this.getView().showCurrentLocation();
        }
        this.getDataManager().addSavedLocation(addSavedLocationRequest).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new SavedLocationObserver(this, silent, savedLocation));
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
            this.markerDisposable = this.getDataManager().getMarkers(markerWithinBoxRequest).b(this.getSchedulerProvider().io()).a(AndroidSchedulers.mainThread()).b(new MyMarkerConsumer(this, selectedTab)).f();
        }
    }
    
    public void loadMembersPage(final long groupId, final int page) {
        this.getDataManager().getUsersInGroup(groupId, page, 10).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new UserInGroupObserver(this));
    }
    
    public void loadMemberDetail(final int id) {
        this.getView().showCurrentLocation();
        this.getDataManager().getMemberDetail(id).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new GroupInfoObserver2(this));
    }
    
    public void loadRealtimeDevices(final VisibleRegion visibleRegion, final int zoom) {
        if (!this.isViewAttached()) {
            return;
        }
        final MarkerRequest.DevicesRequest devicesRequest = new MarkerRequest.DevicesRequest(20, 0, zoom, new LatLng(visibleRegion.latLngBounds.getLatSouth(), visibleRegion.latLngBounds.getLonWest()), new LatLng(visibleRegion.latLngBounds.getLatNorth(), visibleRegion.latLngBounds.getLonEast()), this.getDataManager().getDeviceId());
        this.disposeQuietly(this.realtimeDisposable);
        this.getDataManager().getRealtimeDevices(devicesRequest).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new RealtimeDeviceObserver(this));
    }
    
    public void loadSavedLocations(final boolean showProgress) {
        if (showProgress) {
            this.getView().showCurrentLocation();
        }
        this.getDataManager().getSavedLocations().b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new GroupListObserver(this, showProgress));
    }
    
    public void loadSpeedLimit(final Location location) {
        if (!this.isViewAttached()) {
            return;
        }
        final SpeedLimitRequest speedLimitRequest = new SpeedLimitRequest(location.getLatitude(), location.getLongitude());
        this.disposeQuietly(this.speedLimitDisposable);
        this.getDataManager().getSpeedLimit(speedLimitRequest).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new SpeedLimitObserver(this, location));
    }
    
    public void loadTabs() {
        if (!this.isViewAttached()) {
            return;
        }
        this.getDataManager().getTabGoongs().b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new TabIxrefenObserver(this));
    }
    
    public void loadUserInfo(final long userId) {
        this.getDataManager().getUserInfo(userId).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new UserInfoObserver(this));
    }
    
    public void pushLocation(final PushLocationRequest pushLocationRequest) {
        this.getDataManager().pushLocation(pushLocationRequest).b(this.getSchedulerProvider().io()).a(this.getSchedulerProvider().ui()).a(new BaseResponseObserver(this));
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
        final QueryBuilder<SharedLocation> builder = ObjectBoxLocationStore.peekInstance().getSharedLocationBox().g();
        builder.a(SharedLocation_.latProperty, latLng.getLatitude(), latLng.getLatitude());
        builder.a(SharedLocation_.lngProperty, latLng.getLongitude(), latLng.getLongitude());
        final SharedLocation existing = (SharedLocation) builder.a().d();
        if (existing != null) {
            existing.setTime(System.currentTimeMillis());
            ObjectBoxLocationStore.peekInstance().getSharedLocationBox().a(existing);
        }
        else {
            ObjectBoxLocationStore.peekInstance().getSharedLocationBox().a(sharedLocation);
        }
    }
    
    public void searchPlaces(final String query) {
        if (!this.isViewAttached()) {
            return;
        }
        this.getDataManager().searchPlaces(query).b(this.getSchedulerProvider().computation()).a(this.getSchedulerProvider().ui()).f();
    }
    
    public void setLookTypeEnabled(final boolean lookTypeEnabled) {
        this.lookTypeEnabled = lookTypeEnabled;
    }
}

package com.ixrefen.v2.map.ui.base;

import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseMapFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMapFragment2<V, P> {
    PointF screenPoint;

    private Disposable locationDisposable;

    public LatLng currentLocation;

    final LatLng getCameraLatLng() {
        if (mapboxMap == null || dismissPermissionDialog() == null || screenPoint == null) {
            return null;
        }
        return mapboxMap.getProjection().fromScreenLocation(screenPoint);
    }

    private void observeCameraIdle() {
        Observable.create(new CameraIdleSource(this))
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new LocationConsumer(this))
                .doOnError(new ErrorConsumer(this))
                .subscribe();
    }

    @Override
    @SuppressWarnings({"MissingPermission"})
    public void onMapReady() {
        observeCameraIdle();
    }

    public void onLocationFound() {
        if (getContext() == null) {
            return;
        }
    }

    public void moveToCurrentLocation2() {
        Location current = LocationHelper.getInstance().getLastLocation();

        if (current != null && mapboxMap != null) {
            double currentZoom = mapboxMap.getCameraPosition().zoom;
            if (currentZoom < 15) {
                currentZoom = 15d;
            }
            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(current))
                    .zoom(currentZoom)
                    .bearing(mapboxMap.getCameraPosition().bearing)
                    .tilt(0d)
                    .build();
            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(position));
        } else {
            Toast.makeText(getContext(), getString(R.string.fail_detect_location_text), Toast.LENGTH_SHORT).show();
        }
    }

    public void onCameraIdle() {
        if (getContext() == null) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        locationDisposable = null;
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (dismissPermissionDialog() != null) {
            dismissPermissionDialog().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        }
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        super.initViews(parent, savedInstanceState);
        LatLng tempLatLng = LocationHelper.getInstance().getLastLatLng();
        if (tempLatLng != null) {
            defaultCenter = tempLatLng;
        }
    }

    public void showMarkerAt(LatLng location) {
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        locationDisposable = GeocodeApi.reverseGeocode(location, new LoginRouteCallback(this, location));
    }

    public abstract ImageView dismissPermissionDialog();

    public abstract void onLocationReady(LatLng location, String locationName);
}

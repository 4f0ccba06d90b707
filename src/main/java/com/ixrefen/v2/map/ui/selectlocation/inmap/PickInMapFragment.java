/*
 * Lets the user pick a point by panning the map. onMapReady centres the camera on the starting
 * point, and each time the camera stops lookUpAddress reverse-geocodes the centre and shows the
 * address. confirm labels the centre with the latest address or its coordinates, closes the
 * fragment and hands both to the listener. geocodeDisposable holds the one pending lookup, which
 * is cancelled by the next lookup and when the view is destroyed.
 */
package com.ixrefen.v2.map.ui.selectlocation.inmap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.base.BaseMapFragment2;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.BaseView;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.disposables.Disposable;

/**
 * Picks a point by moving the map under a fixed centre pin; the address of the centre is
 * looked up when the camera stops, and the confirm button hands both to the listener.
 */
public class PickInMapFragment extends BaseMapFragment2<BaseView, BasePresenter<BaseView>> implements BaseView {
    /**
     * Set only through newInstance and not kept in arguments, so it is null if the system
     * recreates the fragment; confirm checks for that.
     */
    private LocationPickListener listener;
    private LatLng initialLatLng;
    private TextView tvAddress;
    private String address;
    private Disposable geocodeDisposable;

    public static PickInMapFragment newInstance(LocationPickListener listener, LatLng initialLatLng) {
        PickInMapFragment fragment = new PickInMapFragment();
        fragment.listener = listener;
        fragment.initialLatLng = initialLatLng;
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_pick_in_map;
    }

    @Override
    protected void initData(Bundle arguments) {
    }

    @Override
    public int getMapContainerId() {
        return R.id.pick_map_container;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        tvAddress = view.findViewById(R.id.tvPickAddress);
        view.findViewById(R.id.btnPickConfirm).setOnClickListener(v -> confirm());
        view.findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed2());
    }

    @Override
    public void onMapReady() {
        if (initialLatLng != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(initialLatLng));
        }
        mapboxMap.addOnCameraIdleListener(this::lookUpAddress);
        // Looks up the first centre straight away rather than waiting for the idle callback.
        lookUpAddress();
    }

    private void lookUpAddress() {
        LatLng center = mapboxMap.getCameraPosition().target;
        // Cleared before each new lookup so confirm never labels the new centre with the old
        // centre's address; until the result arrives, coordinates are used.
        address = null;
        if (geocodeDisposable != null) {
            geocodeDisposable.dispose();
        }
        geocodeDisposable = GeocodeApi.reverseGeocode(center, (success, result) -> {
            // A failed or empty lookup leaves address null and the text view still showing its
            // previous text.
            if (success && result != null) {
                address = result;
                tvAddress.setText(result);
            }
        });
    }

    private void confirm() {
        if (mapboxMap == null) {
            return;
        }
        LatLng center = mapboxMap.getCameraPosition().target;
        // Example: a centre at 21.0285, 105.8542 with no address yet is labelled "21.0285,
        // 105.8542".
        String label = address != null ? address : center.getLatitude() + ", " + center.getLongitude();
        // The fragment is closed before the listener runs, so a listener that finishes its
        // activity does so after this screen is gone.
        onBackPressed2();
        if (listener != null) {
            listener.onLocationPicked(new LatLng(center.getLatitude(), center.getLongitude()), label);
        }
    }

    @Override
    public void onDestroyView() {
        if (geocodeDisposable != null) {
            geocodeDisposable.dispose();
        }
        super.onDestroyView();
    }
}

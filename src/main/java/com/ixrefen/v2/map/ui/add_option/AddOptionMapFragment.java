/*
 * A map screen with a fixed pin in its centre for choosing a point. The arguments give the
 * starting centre and, for a road, both ends and which end is being chosen. Once the map is ready,
 * the camera moves there, the other end of a road gets a marker, and each time the camera stops
 * the centre is reverse geocoded into the address line. Choosing passes the centre and its address
 * to a listener if one was set, otherwise posts a PlaceItem on the EventBus, and then pops the
 * back stack.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.add_option.model.PlaceItem;
import com.ixrefen.v2.map.ui.base.BaseMapFragment2;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * The point picker: a map with a fixed pin in its centre. Moving the map reverse geocodes the centre;
 * "choose" hands the point and its address back (to the listener, or as a PlaceItem on the EventBus to
 * the open form) and closes the picker. For a road it also shows the end already chosen.
 */
public class AddOptionMapFragment extends BaseMapFragment2 {
    /**
     * These three views are filled in by AddOptionMapFragment_ViewBinding and set back to null by
     * its unbind.
     */
    TextView tvTitle;
    TextView tvAddress;
    ImageView ivBack;

    private LatLng destination;
    private LatLng startPoint;
    private LatLng endPoint;
    private boolean isRoad;
    private boolean isStart;
    /**
     * Address of the current centre; cleared as soon as a new lookup starts, so choosing before
     * the answer arrives falls back to coordinates.
     */
    private String address;
    /**
     * Set only by newInstanceWithListener and not stored in the arguments, so a fragment the
     * system recreates has no listener and posts to the EventBus instead.
     */
    private LocationPickListener locationPickListener;
    /**
     * The running lookup; disposed before a new one starts so an older answer cannot overwrite a
     * newer one.
     */
    private Disposable geocodeDisposable;

    public static AddOptionMapFragment newInstance(LatLng destination) {
        AddOptionMapFragment fragment = new AddOptionMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddOptionMapFragment newInstanceForRoad(LatLng startPoint, LatLng endPoint, boolean isRoad, boolean isStart) {
        AddOptionMapFragment fragment = new AddOptionMapFragment();
        Bundle args = new Bundle();
        // Centres on the start when choosing the start or when there is no end yet, otherwise on
        // the end; e.g. isStart false with an end set centres on the end.
        args.putParcelable("destination", isStart || endPoint == null ? startPoint : endPoint);
        args.putParcelable("start_point", startPoint);
        args.putParcelable("end_point", endPoint);
        args.putBoolean("is_road", isRoad);
        args.putBoolean("is_start", isStart);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddOptionMapFragment newInstanceWithListener(LatLng destination, LocationPickListener listener) {
        AddOptionMapFragment fragment = newInstance(destination);
        fragment.locationPickListener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_map;
    }

    @Override
    public int getMapContainerId() {
        return R.id.mapViewContainer;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle arguments) {
        // destination may be null, e.g. after newInstance(null); defaultCenter then keeps whatever
        // the base fragment set.
        destination = arguments.getParcelable("destination");
        startPoint = arguments.getParcelable("start_point");
        endPoint = arguments.getParcelable("end_point");
        isRoad = arguments.getBoolean("is_road");
        isStart = arguments.getBoolean("is_start");
        if (destination != null) {
            defaultCenter = destination;
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        TextViewUtils.setTextOrEmpty(getString(R.string.title_add_option_choose_location), tvTitle);
        ivBack.setOnClickListener(new MapBackClickListener(this));
    }

    @Override
    public void onMapReady() {
        // The camera moves only when a destination was given; the zoom is the base fragment's
        // defaultZoom.
        if (destination != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(destination).zoom(defaultZoom).build()));
        }
        // For a road, mark the other end already chosen
        if (isRoad) {
            // The end not being chosen: the end point when picking the start, the start point when
            // picking the end.
            LatLng otherEnd = isStart ? endPoint : startPoint;
            if (otherEnd != null) {
                mapboxMap.addMarker(new MarkerOptions().position(otherEnd));
            }
        }
        // Looks the address up again each time the map stops moving, and once now for the starting
        // centre.
        mapboxMap.addOnCameraIdleListener(this::loadAddress);
        loadAddress();
    }

    private void loadAddress() {
        if (mapboxMap == null) {
            return;
        }
        LatLng target = mapboxMap.getCameraPosition().target;
        address = null;
        if (geocodeDisposable != null) {
            geocodeDisposable.dispose();
        }
        geocodeDisposable = GeocodeApi.reverseGeocode(target, (success, result) -> {
            // The answer can arrive after the fragment has left its activity; it is then dropped.
            if (getContext() == null) {
                return;
            }
            // A failed lookup leaves address null, and setTextOrEmpty writes that to the address
            // line.
            address = success ? result : null;
            TextViewUtils.setTextOrEmpty(address, tvAddress);
        });
    }

    /**
     * The view binding wires the four buttons here; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_location:
                chooseLocation();
                break;
            case R.id.myLocation:
                moveToCurrentLocation();
                break;
            case R.id.btnZoomIn:
                zoomIn();
                break;
            case R.id.btnZoomOut:
                zoomOut();
                break;
        }
    }

    private void chooseLocation() {
        if (mapboxMap == null) {
            return;
        }
        LatLng target = mapboxMap.getCameraPosition().target;
        // Without an address the name is the coordinates, latitude first, e.g. "21.02, 105.85".
        String name = TextUtils.isEmpty(address) ? target.getLatitude() + ", " + target.getLongitude() : address;
        if (locationPickListener != null) {
            locationPickListener.onLocationPicked(target, name);
        } else {
            EventBus.getDefault().post(new PlaceItem(name, target));
        }
        // The picker closes after either way of handing back the result.
        onBackPressed();
    }

    // Closes the picker and goes back to the screen that opened it
    public void onBackPressed() {
        // Without a fragment manager the fragment is not attached, so there is nothing to pop.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}

package com.ixrefen.v2.map.ui.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.event.CameraPositionEvent;
import com.ixrefen.v2.map.event.PositionEvent;
import com.ixrefen.v2.map.event.RefreshEvent;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * PinInfoView represent the address information that pin point to.
 */

public class PinInfoView extends BaseCustomLayout {

    LatLng location;
    AppCompatImageView ivNavi;
    String street;

    private Disposable geocodeDisposable;

    TextView textView;

    TextView streetView;

    ProgressBar progressBar;

    private String address;

    public PinInfoView(Context context) {
        super(context);
    }

    public PinInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void showProgress(boolean progress) {
        if (progressBar == null) return;
        progressBar.setVisibility(progress ? VISIBLE : GONE);
    }

    private void showAddress(String content) {
        if (!TextUtils.isEmpty(content)) {
            address = CommaSegmentUtil.getCommaSegment(content, false, 1);
            street = CommaSegmentUtil.getCommaSegment(content, true, 1);

            if (textView != null && streetView != null) {
                textView.setText(address);
                streetView.setText(street);
            }
        } else {
            textView.setText("");
            streetView.setText("");
        }
        showProgress(false);
    }

    private void cancelGeocode() {
        if (geocodeDisposable != null && !geocodeDisposable.isDisposed()) {
            geocodeDisposable.dispose();
        }
        geocodeDisposable = null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_navi:
                LatLng from = LocationHelper.getInstance().getLastLatLng();
                RouteEvent routeEvent = new RouteEvent(from, location);
                EventBus.getDefault().post(routeEvent);
                EventBus.getDefault().post(new RefreshEvent());
                break;

            case R.id.viewSavedLocation:
                saveLocation();
                break;

            case R.id.viewAddLocation:
                EventBus.getDefault().post(new PositionEvent(location));
                break;

            case R.id.viewShare:
                FirebaseAnalytics.getInstance(getContext()).logEvent("ChiaSe_DiaDiem", null);
                EventBus.getDefault().post(new CameraPositionEvent(location));
                break;

            default:
                break;
        }
    }

    private void saveLocation() {
        Observable.just(1).observeOn(Schedulers.io()).doOnNext(new SaveLocationConsumer(this)).subscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pin_info_fragment;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(address)) {
            return;
        }
        textView.setText(address);
        streetView.setText(street);
    }

    protected void setDestination(LatLng latLng) {
        if (latLng != null && latLng.equals(location)) return;
        cancelGeocode();

        location = latLng;

        address = AddressCache.getInstance().get(this.location);
        if (TextUtils.isEmpty(address)) {
            showProgress(true);
            geocodeDisposable = GeocodeApi.reverseGeocode(location, (success, address) -> {
                if (!success) return;
                AddressCache.getInstance().put(location, address);
                showAddress(address);
            });
        } else
            showAddress(address);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE)
            cancelGeocode();
    }
}

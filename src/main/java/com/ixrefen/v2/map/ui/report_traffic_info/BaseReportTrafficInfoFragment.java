/*
 * Base screen for reporting a traffic item at a map location, where each subclass supplies the
 * layout and builds the request body in buildRequest. initData reads the destination and traffic
 * type from the arguments. initViews then wires the views bound by the view-binding class, and
 * starts a reverse-geocode of the destination when an address view exists. Sending starts in
 * submitWithPhotos, which either hands the photos to MapApi.uploadPhotos with its own callback or
 * calls submitMarker(null) directly; submitMarker ends in MapApi.addMarker. While started, the
 * fragment is registered on the EventBus and takes PlaceItem events that replace the destination
 * and the shown address.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.add_option.model.PlaceItem;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddImageReportTrafficView;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddressReportTrafficView;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public abstract class BaseReportTrafficInfoFragment extends BaseFragment implements AddImageReportTrafficView.TakePhotoListener, AddOptionCheckingCallback.CheckingListener {
    Button btSend;
    AddImageReportTrafficView mAddImageView;
    AddressReportTrafficView mAddressView;
    /**
     * Point being reported. It is set from the arguments and replaced by each PlaceItem event;
     * when it is null, no reverse-geocode is started.
     */
    protected LatLng destination;
    ImageView ivBack;
    /**
     * Shared checking helper. initViews makes this fragment its listener and hands it to the
     * address view, and setSendEnabled below is what toggles btSend.
     */
    protected AddOptionCheckingCallback photoHelper = new AddOptionCheckingCallback();
    /**
     * Passed to MediaStoreFragment by onTakePhoto to receive the picked media.
     */
    private OnMediaUriPickedListener photoListener = new PhotoReportListener(this);
    protected String trafficType;
    TextView tvTitle;

    // Resolves the address shown for the current destination.
    private void loadAddressCoordinates() {
        if (destination != null) {
            showLoading();
            GeocodeApi.reverseGeocode(destination, new AddressResultCallback2(this));
        }
    }

    /**
     * Receives null when no photos are attached. markerTypeCode is assigned after buildRequest
     * returns, so it overrides any value the subclass set there.
     */
    final void submitMarker(List<String> listImageBanking) {
        AddMarkerRequest request = buildRequest();
        request.markerTypeCode = trafficType;
        request.setImageSlide(listImageBanking);
        MapApi.addMarker(request, new ReportSubmitCallback2(this));
    }

    // Uploads the attached photos first, if any, then sends the marker.
    protected void submitWithPhotos() {
        showLoading();
        if (this.mAddImageView.getImageBitmaps().isEmpty()) {
            submitMarker(null);
        } else {
            MapApi.uploadPhotos(this.mAddImageView.getImageBitmaps(), false, new LoadAddressCallback(this));
        }
    }

    /**
     * Opens the location picker in the child container, starting from the current destination.
     */
    protected void showAddOptionMap() {
        FragmentOptions.Builder fragmentOption = new FragmentOptions.Builder();
        fragmentOption.setTargetFragment(AddOptionMapFragment.newInstance(this.destination));
        fragmentOption.setTitle(AddOptionMapFragment.class.getSimpleName());
        fragmentOption.setLayoutId(R.id.fragmentChildContainer);
        navigate(fragmentOption.build());
    }

    protected void setupToolbar(String title) {
        TextViewUtils.setTextOrEmpty(title, this.tvTitle);
        this.ivBack.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Delivered only between onStart and onStop. It updates destination so the next buildRequest
     * uses the picked coordinates, then shows the place name.
     */
    @Subscribe
    public void onResponseAddress(PlaceItem addressEvent) {
        this.destination = addressEvent.getLatLng();
        this.mAddressView.setData(addressEvent.getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events reach the fragment only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Returns 0; the concrete fragments shown override it with their own layout.
     */
    @Override
    protected int getLayoutId2() {
        return 0;
    }

    @Override
    public void onTakePhoto() {
        FragmentOptions.Builder fragmentOption = new FragmentOptions.Builder();
        fragmentOption.setTitle(MediaStoreFragment.class.getSimpleName());
        fragmentOption.setTargetFragment(MediaStoreFragment.newInstance(this.photoListener, 0));
        fragmentOption.setLayoutId(R.id.fragmentChildContainer);
        navigate(fragmentOption.build());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setSendEnabled(boolean isEnabled) {
        this.btSend.setEnabled(isEnabled);
    }

    @Override
    protected void initData(Bundle arguments) {
        // Keys must match those written by newInstance, for example
        // CameraReportTrafficFragment.newInstance. Null arguments make this line throw.
        this.destination = (LatLng) arguments.getParcelable("destination");
        this.trafficType = arguments.getString("traffic_type");
    }

    @Override
    protected void initViews(View view, Bundle saveInstance) {
        // The listener is set before the helper is passed to the address view.
        this.photoHelper.setCheckingListener(this);
        if (this.mAddImageView != null) {
            this.mAddImageView.setTakePhotoListener(this);
        }
        // The binding treats the address view as optional, so geocoding and location picking are
        // wired only when the layout contains it.
        if (this.mAddressView != null) {
            loadAddressCoordinates();
            this.mAddressView.setOnClickChooseLocationListener(new AddressReportListener(this));
            this.mAddressView.setChecking(this.photoHelper);
        }
        this.btSend.setOnClickListener(new ReportClickListener(this));
        // The typeface is loaded from assets on every view build, using the path held in a string
        // resource.
        this.btSend.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getString(R.string.font_sfuidisplay_medium)));
    }

    /**
     * Subclasses fill in the address, coordinates and their own fields; submitMarker adds the
     * traffic type and images afterwards.
     */
    protected abstract AddMarkerRequest buildRequest();
}

/*
 * Holds the flow shared by the add-place forms. initData reads the starting point from the
 * arguments, initViews wires the buttons and the field checker, and it then starts a reverse
 * geocode of that point. While the fragment is started it is registered on the EventBus, so the
 * map picker's PlaceItem and the search tap's EmptyPlaceholder reach it. A send shows loading and
 * first uploads any photos. It then asks the subclass for its request, attaches the image list and
 * posts it. destination is the one piece of state that the picker, the geocode and the request all
 * share.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.ui.add_option.model.EmptyPlaceholder;
import com.ixrefen.v2.map.ui.add_option.model.PlaceItem;
import com.ixrefen.v2.map.ui.add_option.widget.AddImageView;
import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The shared part of the add-place forms: address of the point (reverse geocoded, changed in the point
 * picker), photos (media picker, uploaded first), description and contact, and the send button, enabled
 * once every required field is filled. Sends POST marker/set_marker with the subclass's request.
 */
public abstract class BaseAddOptionFragment extends BaseFragment implements AddImageView.TakePhotoListener,
        AddOptionCheckingCallback.CheckingListener {
    /**
     * These are package-private so the view binding in this package can assign them; all are null
     * after unbind.
     */
    TextView tvTitle;
    ImageView ivBack;
    Button btSend;
    AddressView mAddressView;
    AddImageView mAddImageView;
    CustomFontEditText edDescription;
    InputView inputViewContact;

    /**
     * This stays null if the arguments carry no "destination". newRequest reads it without a
     * check, so it must be set before a request is built.
     */
    protected LatLng destination;
    /**
     * The address row and the contact input report to this one checker, and it calls
     * setSendEnabled as fields fill or empty.
     */
    protected AddOptionCheckingCallback checker = new AddOptionCheckingCallback();

    /**
     * The subclass may start from newRequest and add its own fields. It need not set the images,
     * because submitWithImages sets them afterwards.
     */
    protected abstract AddMarkerRequest buildAddMarkerRequest();

    // What every form sends: its type and name, the point and its address, the description and the contact
    protected AddMarkerRequest.Builder newRequest(String markerTypeCode, String name) {
        // The views are read at call time, so the request holds whatever the user has entered by
        // the time of sending.
        return new AddMarkerRequest.Builder()
                .setMarkerTypeCode(markerTypeCode)
                .setName(name)
                .setDescriptionAddess(mAddressView.getAddress())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .setPhone(inputViewContact.getTextInput());
    }

    protected void setTitle(String title) {
        TextViewUtils.setTextOrEmpty(title, tvTitle);
    }

    /**
     * Without a destination, no lookup is sent.
     */
    private void loadAddress() {
        if (destination != null) {
            showLoading();
            GeocodeApi.reverseGeocode(destination, new AddressLookupCallback(this));
        }
    }

    /**
     * The picker opens at the current point. The chosen point comes back as a PlaceItem in
     * onResponseAddress, not as a return value.
     */
    void openMapPicker() {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTargetFragment(AddOptionMapFragment.newInstance(destination));
        builder.setTitle(AddOptionMapFragment.class.getSimpleName());
        builder.setLayoutId(R.id.fragmentChildContainer);
        navigate(builder.build());
    }

    // Uploads the attached photos first, if any, then sends the marker.
    void submitOption() {
        showLoading();
        // With no photos, null is passed on rather than an empty list, so the request's image list
        // is null.
        List<Bitmap> bitmaps = mAddImageView.getImageBitmaps();
        if (bitmaps.isEmpty()) {
            submitWithImages(null);
        } else {
            MapApi.uploadPhotos(bitmaps, false, new UploadListCallback(this));
        }
    }

    /**
     * images is null when nothing was attached; otherwise it is whatever UploadListCallback passes
     * on after the upload.
     */
    void submitWithImages(List<String> images) {
        AddMarkerRequest request = buildAddMarkerRequest();
        request.setImageSlide(images);
        MapApi.addMarker(request, new SubmitResponseCallback(this));
    }

    @Subscribe
    public void onResponseAddress(PlaceItem placeItem) {
        // The picked point replaces destination for the next request. The row shows the picked
        // name as it is, without a new geocode.
        destination = placeItem.getLatLng();
        mAddressView.setData(placeItem.getName());
    }

    @Subscribe
    public void onClickToSearch(EmptyPlaceholder event) {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTargetFragment(SearchAddOptionFragment.newInstance());
        builder.setTitle(SearchAddOptionFragment.class.getSimpleName());
        builder.setLayoutId(R.id.fragmentChildContainer);
        navigate(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the pair balanced; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onTakePhoto() {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTitle(MediaStoreFragment.class.getSimpleName());
        // Photos chosen in the media picker come back through PhotoSelectedListener, not through
        // this method.
        builder.setTargetFragment(MediaStoreFragment.newInstance(new PhotoSelectedListener(this), 0));
        builder.setLayoutId(R.id.fragmentChildContainer);
        navigate(builder.build());
    }

    @Override
    public void setSendEnabled(boolean isEnabled) {
        btSend.setEnabled(isEnabled);
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the form calls GeocodeApi and MapApi itself.
        return null;
    }

    @Override
    protected void initData(Bundle arguments) {
        // arguments must not be null here. A missing key leaves destination null, which skips
        // loadAddress.
        destination = arguments.getParcelable("destination");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The checker gets its listener before the views are handed to it. loadAddress runs last,
        // once every listener is in place.
        checker.setCheckingListener(this);
        ivBack.setOnClickListener(new BaseBackClickListener(this));
        btSend.setOnClickListener(new BaseConfirmClickListener(this));
        mAddImageView.setTakePhotoListener(this);
        mAddressView.setOnClickChooseLocationListener(new BaseAddressListener(this));
        mAddressView.setChecking(checker);
        inputViewContact.setChecking(checker);
        loadAddress();
    }
}

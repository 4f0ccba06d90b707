package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.MarkerIconMapper;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.event.CameraPositionEvent;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.event.SavedLocationAddedEvent;
import com.ixrefen.v2.map.event.SavedLocationDeletedEvent;
import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions.FragmentOptionsBuilder;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class SavedLocationInfoFragment extends BaseFragment<SavedLocationInfoView,
        SavedLocationInfoPresenter> implements SavedLocationInfoView {

    AppCompatImageView ivIcon;
    CustomFontTextView tvTitle;
    CustomFontTextView tvDesctiption;
    View viewProgressBar;


    SavedLocation location;

    public static SavedLocationInfoFragment newInstance(SavedLocation savedLocation) {
        Bundle args = new Bundle();
        args.putParcelable("savedLocation", savedLocation);
        SavedLocationInfoFragment fragment = new SavedLocationInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_saved_location_info;
    }

    @Override
    protected void initData(Bundle args) {
        location = (SavedLocation) args.getParcelable("savedLocation");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ivIcon.setImageResource(MarkerIconMapper.getAddressIcon(location.getAddressType()));
        tvTitle.setText(location.getName());
        tvDesctiption.setText(location.getAddress());
    }


    @Override
    public SavedLocationInfoPresenter createPresenter() {
        return new SavedLocationInfoPresenter();
    }

    @Override
    public void showLoading() {
        ViewUtils.show(viewProgressBar);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(viewProgressBar, true);
    }

    @Override
    public void onLocationUpdated(ChangeSavedLocationRequest location) {
        this.location.setLat(location.lngLat.get(1));
        this.location.setLng(location.lngLat.get(0));
        // Name and address
        if (this.location.getAddressType().equals(AddressType.Normal.ordinal())) {
            String name = CommaSegmentUtil.getCommaSegment(location.address, true, 1);
            String address = CommaSegmentUtil.getCommaSegment(location.address, false, 1);
            this.location.setAddress(address);
            this.location.setName(name);
        } else {
            this.location.setAddress(location.address);
        }


        tvTitle.setText(this.location.getName());
        tvDesctiption.setText(this.location.getAddress());
        // Save to local database
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(this.location);
        EventBus.getDefault().post(new SavedLocationDeletedEvent(this.location));
    }

    @Override
    public void onLocationDeleted() {
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().remove(location);
        EventBus.getDefault().post(new SavedLocationAddedEvent(location));
        onBackPressed2();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewDelete:
                if (this.location.getIdServer() == null) {
                    ObjectBoxLocationStore.peekInstance().getSavedLocationBox().remove(this.location);
                } else {
                    presenter.deleteLocation(this.location.getIdServer());
                }
                break;
            case R.id.viewEdit:
                showAddOption();
                break;
            case R.id.viewShare:
                FirebaseAnalytics.getInstance(getContext()).logEvent("ChiaSe_DiaDiem", null);
                CameraPositionEvent cameraPositionEvent = new CameraPositionEvent(this.location.getLatLng());
                EventBus.getDefault().post(cameraPositionEvent);
                break;
            case R.id.btnRouting:
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
                AddressCache.getInstance().put(location.getLatLng(), location.getName());
                EventBus.getDefault().post(new RouteEvent(LocationHelper.getInstance().getCurrentLatLng(), location.getLatLng()));
                break;
            default:
                break;
        }
    }

    public void showAddOption() {
        if (TextUtils.isEmpty(IxrefenApplication.getInstance().getDataManager().getToken())) {
            showLogin();
        } else {
            LocationPickListener selectLocation = new SelectLocationListener(this);
            FragmentOptionsBuilder builder = new FragmentOptionsBuilder();
            builder.setLayoutId(R.id.saved_location_info_container);
            builder.setTitle(AddOptionMapFragment.class.getSimpleName());
            builder.setTargetFragment(AddOptionMapFragment.newInstanceWithListener(location.getLatLng(), selectLocation));

            navigate(builder.build());
        }
    }
}

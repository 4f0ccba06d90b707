package com.ixrefen.v2.map.ui.searchroutes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SavedLocation_;
import com.ixrefen.v2.map.data.db.model.SelectedLocation;
import com.ixrefen.v2.map.data.network.model.RouterInfo;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.routedetails.RouteDetailFragment;
import com.ixrefen.v2.map.ui.selectlocation.SelectLocationActivity;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteSearchingView extends BaseCustomLayout implements RouteSearchingViewContract, TabLayout.OnTabSelectedListener, RouteDetailFragment.RouteDetailListener {
    private static final long REQUEST_THRESHOLD_SEC = 1000;
    RouteSearchingPresenter routePresenter;
    View viewToolBar;
    View viewHistory;
    TabLayout tabLayout;
    ViewGroup bottomSheet;
    RouteDetailFragment routeDetailFragment;
    ViewGroup viewMiddleLocationContainer;
    RecyclerView rvHistory;
    CustomFontEditText tvFrom;
    CustomFontEditText tvTo;
    TextView tvHomeAddress;
    TextView tvWorkAddress;
    AppCompatImageView ivFilterGas;

    AppCompatImageView ivFilterAtm;

    View layoutFilter;
    private BottomSheetBehavior bottomSheetBehavior;
    private RouterInfo routerInfo;
    private TabLayout.Tab motorTab;
    private TabLayout.Tab carTab;

    final int debounceDelay = 300;
    int peekHeight;
    LayoutInflater layoutInflater;
    private TabLayout.Tab taxiTab;
    private TabLayout.Tab truckTab;
    private SavedLocation homeLocation;
    private SavedLocation workLocation;
    private Fragment parentFragment;
    private SelectedLocation fromLocation = new SelectedLocation(null, "");
    private SelectedLocation toLocation = new SelectedLocation(null, "");
    List<SelectedLocation> middleLocations = new ArrayList<>();
    final List<ViewMiddleLocation> middleLocationViews = new ArrayList<>();
    RouteHistoryAdapter historyAdapter;
    private boolean routeShown;
    private MapRepository routeService = IxrefenApplication.getInstance().getMapRepository();
    private Box<SavedLocation> savedLocationBox = ObjectBoxLocationStore.peekInstance().getSavedLocationBox();
    private long lastRequestTime = 0;
    private int editingLocationIndex = 0;

    public RouteSearchingView(Context context) {
        super(context);
    }

    public RouteSearchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteSearchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RouteSearchingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_searching;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    private boolean isSearchReady() {
        if (System.currentTimeMillis() - lastRequestTime < REQUEST_THRESHOLD_SEC) {
            return false;
        }
        boolean middleLocationOK = true;
        if (middleLocations.isEmpty()) {
            middleLocationOK = true;
        } else {
            for (SelectedLocation middleLocation : middleLocations) {
                if (middleLocation.getLatLng() == null) {
                    middleLocationOK = false;
                    break;
                }
            }
        }
        return middleLocationOK && getFromLocation() != null && toLocation.getLatLng() != null;
    }

    private LatLng getFromLocation() {
        if (fromLocation.getLatLng() == null) {
            return LocationHelper.getInstance().getLastLatLng();
        } else {
            return fromLocation.getLatLng();
        }
    }

    private void startDebounce() {
        io.reactivex.Completable.timer(debounceDelay, TimeUnit.MILLISECONDS).doOnComplete(new RouteSearchingRefreshAction(this)).subscribe();
    }


    private void loadSavedLocations() {
        QueryBuilder<SavedLocation> builder = savedLocationBox.query();
        builder.equal(SavedLocation_.ADDRESS_TYPE, AddressType.Home.ordinal());
        homeLocation = builder.build().findFirst();
        builder = savedLocationBox.query();
        builder.equal(SavedLocation_.ADDRESS_TYPE, AddressType.Work.ordinal());
        workLocation = builder.build().findFirst();
        tvHomeAddress.setText(homeLocation != null ? homeLocation.getAddress() : AppResources.getInstance().getString(R.string.label_add_home_address));
        tvWorkAddress.setText(workLocation != null ? workLocation.getAddress() : AppResources.getInstance().getString(R.string.label_add_work_address));
    }

    private void resetLocations() {
        if (LocationHelper.getInstance().getLastLocation() == null) {
            fromLocation = new SelectedLocation(null, "");
        } else {
            fromLocation = new SelectedLocation(LocationHelper.getInstance().getLastLatLng(), getContext().getString(R.string.label_your_location));
        }
        toLocation = new SelectedLocation(null, "");
        tvFrom.setText(fromLocation.getDescription());
        tvTo.setText("");
        viewMiddleLocationContainer.removeAllViews();
        middleLocationViews.clear();
        middleLocations.clear();
        routerInfo = null;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(0);
        loadSavedLocations();
    }

    private void initViews() {
        layoutInflater = LayoutInflater.from(getContext());
        setupTabs();
        setupBottomSheet();
        setupHistoryList();
    }


    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));
    }


    private void setupHistoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setHasFixedSize(true);
        historyAdapter = new RouteHistoryAdapter(new ArrayList<>());
        rvHistory.setAdapter(historyAdapter);
    }

    private void setupTabs() {
        carTab = createTab(R.drawable.ic_route_car_selector, R.string.label_car, true);
        tabLayout.addTab(carTab);
        motorTab = createTab(R.drawable.ic_route_motor_selector, R.string.label_motor, false);
        tabLayout.addTab(motorTab);
        taxiTab = createTab(R.drawable.ic_route_taxi_selector, R.string.label_taxi, false);
        tabLayout.addTab(taxiTab);
        truckTab = createTab(R.drawable.ic_route_truck_selector, R.string.label_truck, false);
        tabLayout.addTab(truckTab);
        tabLayout.setSmoothScrollingEnabled(true);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void showSearchPanel() {
        // reset views
        viewToolBar.setVisibility(GONE);
        viewHistory.setVisibility(GONE);
        bottomSheet.setVisibility(VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(0);

        // Start animations
        this.setVisibility(VISIBLE);
        Transition slideToolBarTransition =
                new Slide(Gravity.TOP);
        slideToolBarTransition.addTarget(viewToolBar);
        slideToolBarTransition.setDuration(300L);

        Transition slideHistoryTransition =
                new Slide(Gravity.BOTTOM);
        slideHistoryTransition.addTarget(viewHistory);
        slideHistoryTransition.setDuration(300L);
        TransitionSet transitions = new TransitionSet();
        transitions.addTransition(slideToolBarTransition);
        transitions.addTransition(slideHistoryTransition);
        transitions.setOrdering(0);
        TransitionManager.beginDelayedTransition(this, transitions);
        viewToolBar.setVisibility(VISIBLE);
        viewHistory.setVisibility(VISIBLE);
    }


    // region Handle click events

    private void requestRoute() {
        List<LatLng> middlePos = new ArrayList<>();
        for (SelectedLocation middleLoc : middleLocations) {
            middlePos.add(middleLoc.getLatLng());
        }
        routePresenter.postRouteEvent(getFromLocation(), toLocation.getLatLng(), middlePos);
        lastRequestTime = System.currentTimeMillis();
    }


    final void refreshRoute() {
        if (isSearchReady()) {
            requestRoute();
            routePresenter.saveRouteHistory(fromLocation, toLocation, middleLocations);
        }
    }

    public void onClearHistoryClick() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(R.string.label_delete_routes_history)
                .content(R.string.message_delete_route_search_history)
                .positiveText(R.string.label_ok)
                .negativeText(R.string.cancel)
                .onPositive(new ConfirmClearDialogCallback(this)).show();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAddMiddleLocation: {
                addMiddleLocation(null, null, true);
                break;
            }
            case R.id.back_button: {
                navigateBack();
                break;
            }
            case R.id.viewFrom: {

                String location = getContext().getString(R.string.label_your_location).equals(fromLocation.getDescription()) ? null : fromLocation.getDescription();
                startLocationPicker(fromLocation.getLatLng(), location, 11);
                break;
            }
            case R.id.viewHomeLocation: {
                if (homeLocation == null) {
                    ((MapFragment) parentFragment).showAddOptionForLocation((new SavedLocation.Builder())
                            .withName(AppResources.getInstance().getString(R.string.label_home_address))
                            .withAddress(AppResources.getInstance().getString(R.string.label_home_address_hint))
                            .withTime(System.currentTimeMillis())
                            .withAddressType(AddressType.Home.ordinal())
                            .build());
                } else {
                    setToLocation(homeLocation.getAddress(), homeLocation.getLatLng());
                }
                break;
            }
            case R.id.viewTo: {
                String location = getContext().getString(R.string.label_your_location).equals(toLocation.getDescription()) ? null : toLocation.getDescription();
                startLocationPicker(toLocation.getLatLng(), location, 12);
                break;
            }
            case R.id.viewWorkLocation: {
                if (workLocation == null) {
                    ((MapFragment) parentFragment).showAddOptionForLocation((new SavedLocation.Builder())
                            .withName(AppResources.getInstance().getString(R.string.label_work_address))
                            .withAddress(AppResources.getInstance().getString(R.string.label_work_address_hint))
                            .withTime(System.currentTimeMillis())
                            .withAddressType(AddressType.Work.ordinal())
                            .build());
                } else {
                    setToLocation(workLocation.getAddress(), workLocation.getLatLng());
                }
                break;
            }
            case R.id.iv_filter_gas: {
                if (ivFilterGas.isSelected()) {
                    ivFilterGas.setSelected(false);
                } else {
                    ivFilterGas.setSelected(true);
                }
                break;
            }
            case R.id.iv_filter_atm: {
                if (ivFilterAtm.isSelected()) {
                    ivFilterAtm.setSelected(false);
                } else {
                    ivFilterAtm.setSelected(true);
                }
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        routePresenter.detachView();
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBus.getDefault().register(this);
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();

        routePresenter = new RouteSearchingPresenter(
                routeService
        );
        routePresenter.attachView(this);
        routeDetailFragment = (RouteDetailFragment) fragmentManager.findFragmentById(R.id.routeDetailFragment);
        routeDetailFragment.setListener(this);

        initViews();
        routePresenter.loadVehicleType();
        startDebounce();
    }

    @Override
    public void onDetailClick() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRouteSuccessfully(RouterInfo result) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (result != null && viewHistory != null) {
            routerInfo = result;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(peekHeight);
            TransitionManager.beginDelayedTransition(this, new Slide(Gravity.BOTTOM));
            viewHistory.setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteHistoryClicked(RouteHistoryEvent event) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (System.currentTimeMillis() - lastRequestTime < REQUEST_THRESHOLD_SEC) {
            return;
        }

        RouteSearchingHistory history = event.history;
        if (history.getLocations() != null) {
            int size = history.getLocations().size();
            if (size > 1) {
                // Get from & to location
                fromLocation = history.getLocations().get(0).clone();
                toLocation = history.getLocations().get(size - 1).clone();

                tvFrom.setText(fromLocation.getDescription());
                String to = toLocation.getDescription();
                if (TextUtils.isEmpty(to)) {
                    to = AddressCache.getInstance().getAddress(toLocation.getLatLng());
                }
                tvTo.setText(to);

                //Get middle locations
                List<SelectedLocation> middleLocations = new ArrayList<>();
                for (int i = 1; i < history.getLocations().size() - 1; i++) {
                    middleLocations.add(history.getLocations().get(i).clone());
                }
                fillMiddleLocations(middleLocations);

                requestRoute();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE){
            IxrefenApplication.getInstance().setRouteSearchingVisible(true);
        }else {
            IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        }
    }

    private void setSearchPanelVisible(boolean visibility) {
        if (!visibility) {
            setVisibility(GONE);
        } else {
            io.reactivex.Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new HideViewConsumer(this))
                    .subscribe();
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Transition slideToolBarTransition =
                    new Slide(Gravity.TOP);
            slideToolBarTransition.addTarget(viewToolBar);
            slideToolBarTransition.setDuration(300L);

            Transition slideHistoryTransition =
                    new Slide(Gravity.BOTTOM);
            slideHistoryTransition.addTarget(viewHistory);
            slideHistoryTransition.addTarget(bottomSheet);
            slideHistoryTransition.setDuration(300L);
            TransitionSet transitions = new TransitionSet();
            transitions.addTransition(slideToolBarTransition);
            transitions.addTransition(slideHistoryTransition);
            transitions.setOrdering(0);
            TransitionManager.beginDelayedTransition(this, transitions);
            viewToolBar.setVisibility(GONE);
            viewHistory.setVisibility(GONE);
            bottomSheet.setVisibility(GONE);
        }
    }

    void setToolbarVisible(boolean visibility) {
        Transition slideToolBarTransition =
                new Slide(Gravity.TOP);
        slideToolBarTransition.setDuration(300L);
        TransitionManager.beginDelayedTransition(this, slideToolBarTransition);
        viewToolBar.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public boolean togglePanel() {
        // Start animations
        if (viewToolBar.getVisibility() == GONE) {
            viewToolBar.setVisibility(GONE);
            viewHistory.setVisibility(GONE);
            bottomSheet.setVisibility(VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(peekHeight);
            Transition slideToolBarTransition =
                    new Slide(Gravity.TOP);
            slideToolBarTransition.addTarget(viewToolBar);
            slideToolBarTransition.setDuration(300L);

            Transition slideHistoryTransition =
                    new Slide(Gravity.BOTTOM);
            slideHistoryTransition.addTarget(viewHistory);
            slideHistoryTransition.setDuration(300L);
            TransitionSet transitions = new TransitionSet();
            transitions.addTransition(slideToolBarTransition);
            transitions.addTransition(slideHistoryTransition);
            transitions.setOrdering(0);
            TransitionManager.beginDelayedTransition(this, transitions);
            viewToolBar.setVisibility(VISIBLE);
            return true;
        } else {
            bottomSheet.setVisibility(GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(0);
            Transition slideToolBarTransition =
                    new Slide(Gravity.TOP);
            slideToolBarTransition.addTarget(viewToolBar);
            slideToolBarTransition.setDuration(300L);

            Transition slideHistoryTransition =
                    new Slide(Gravity.BOTTOM);
            slideHistoryTransition.addTarget(viewHistory);
            slideHistoryTransition.setDuration(300L);
            TransitionSet transitions = new TransitionSet();
            transitions.addTransition(slideToolBarTransition);
            transitions.addTransition(slideHistoryTransition);
            transitions.setOrdering(0);
            TransitionManager.beginDelayedTransition(this, transitions);
            viewToolBar.setVisibility(GONE);
            viewHistory.setVisibility(GONE);
            return false;
        }
    }


    public boolean isRouteShown() {
        return routeShown;
    }

    public void navigateBack() {
        if (getContext() == null) {
            return;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Stop NavigationManager if it isn't null
            layoutFilter.setVisibility(GONE);
            if (NavigationManager.getInstance() != null) {
                NavigationManager.getInstance().stop();
                NavigationManager.getInstance().clearRoute();
                NavigationManager.getInstance().release();
            }
            if (parentFragment != null && parentFragment instanceof MapFragment) {
                ((MapFragment) parentFragment).onRouteStarted(routerInfo);
                setSearchPanelVisible(true);
            }
        }
    }


    public void toggleRouteMode() {
        if (routeShown) {
            setVisibility(VISIBLE);
            viewToolBar.setVisibility(VISIBLE);
            viewHistory.setVisibility(View.GONE);
            routeShown = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(peekHeight);
            if (NavigationManager.getInstance() != null) {
                NavigationManager.getInstance().onRoutingResult(routerInfo.getRouting());
            }
            if (routeDetailFragment != null) {
                routeDetailFragment.clickFastestRoute();
            }
            if (routerInfo != null && routerInfo.getRouting().getRoutes() != null && !routerInfo.getRouting().getRoutes().isEmpty()) {
                if (parentFragment != null) {
                    ((MapFragment) parentFragment).drawRoute(routerInfo.getRouting().getRoutes().get(0).getPoints());
                }
            }
        } else {
            // Route isn't shown. Then show search panel.
            resetLocations();
            startDebounce();
            showSearchPanel();
            if (parentFragment instanceof MapFragment) {
                ((MapFragment) parentFragment).isCameraMovedFar();
            }
            FirebaseAnalytics.getInstance(getContext()).logEvent("Navigation_Tìm_Đường", null);
        }
    }

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void updateSavedAddress(SavedLocation savedLocation) {
        if (savedLocation.getAddressType() == AddressType.Home.ordinal()) {
            tvHomeAddress.setText(savedLocation.getAddress());
        } else {
            tvWorkAddress.setText(savedLocation.getAddress());
        }
    }

    public void setToLocation(String name, LatLng latLng) {
        tvTo.setText(name);
        toLocation.setLatLng(latLng);
        toLocation.setDescription(name);
        refreshRoute();
    }

    public void startRouteSearch(LatLng latLng, String address) {
        resetLocations();
        showSearchPanel();
        FirebaseAnalytics.getInstance(getContext()).logEvent("Navigation_Tìm_Đường", null);
        io.reactivex.Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new ShowLocationConsumer(this, address, latLng))
                .subscribe();
    }

    private TabLayout.Tab createTab(int icon, int text, boolean isSelected) {
        View customTab = layoutInflater.inflate(R.layout.view_tab_item_route_info, null);
        CustomFontTextView tvTitle = customTab.findViewById(R.id.tvTitle);
        ImageView ivIcon = customTab.findViewById(R.id.ivIcon);

        tvTitle.setText(text);
        ivIcon.setImageResource(icon);
        if (isSelected) {
            ivIcon.setSelected(true);
            tvTitle.setFont(AppResources.getInstance().getString(R.string.font_sfuidisplay_semibold));
            tvTitle.setSelected(true);
        }
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(customTab);
        return tab;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            CustomFontTextView customFontTextView = tab.getCustomView().findViewById(R.id.tvTitle);
            customFontTextView.setSelected(true);
            customFontTextView.setFont(AppResources.getInstance().getString(R.string.font_sfuidisplay_semibold));
        }
        VehicleType selectedType = null;
        if (tab == motorTab) {
            selectedType = VehicleType.Bike;
            FirebaseAnalytics.getInstance(getContext()).logEvent("Dẫn_Đường_Xe_Máy", null);
        } else if (tab == carTab) {
            selectedType = VehicleType.Car;
            FirebaseAnalytics.getInstance(getContext()).logEvent("Dẫn_Đường_Ô_Tô", null);
        } else if (tab == taxiTab) {
            selectedType = VehicleType.Taxi;
            FirebaseAnalytics.getInstance(getContext()).logEvent("Dẫn_Đường_Taxi", null);
        } else if (tab == truckTab) {
            selectedType = VehicleType.Taxi;
            FirebaseAnalytics.getInstance(getContext()).logEvent("Dẫn_Đường_Xe_Tải", null);
        }
        routePresenter.setVehicleType(selectedType);
        refreshRoute();
    }


    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            CustomFontTextView customFontTextView = tab.getCustomView().findViewById(R.id.tvTitle);
            customFontTextView.setFont(AppResources.getInstance().getString(R.string.font_sfuidisplay_regular));
            customFontTextView.setSelected(false);
        }
    }

    public boolean onPlaceActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            String address = SelectLocationActivity.getSelectedAddress(data);
            LatLng selectedLatLng = SelectLocationActivity.getSelectedLatLng(data);
            if (selectedLatLng == null) {
                return false;
            }
            switch (requestCode) {
                case 11: {
                    tvFrom.setText(address);
                    fromLocation.setLatLng(selectedLatLng);
                    fromLocation.setDescription(address);
                    refreshRoute();
                    return true;
                }
                case 12: {
                    setToLocation(address, selectedLatLng);
                    return true;
                }
                case 13: {
                    SelectedLocation locationObject = middleLocations.get(editingLocationIndex);
                    locationObject.setLatLng(selectedLatLng);
                    locationObject.setDescription(address);
                    middleLocationViews.get(editingLocationIndex).setLocationData(address, selectedLatLng);
                    refreshRoute();
                    return true;
                }
                default:
                    break;
            }
        }
        return false;
    }

    private void startLocationPicker(LatLng initLatLng, String desc, int requestCode) {
        Intent intent = SelectLocationActivity.createIntent(getContext(), initLatLng, desc);
        if (parentFragment != null) {
            parentFragment.startActivityForResult(intent, requestCode);
        } else {
            ((FragmentActivity) getContext()).startActivityForResult(intent, requestCode);
        }
    }

    public void addMiddleLocation(LatLng selectedLatLng, String address, boolean clearOldData) {
        if (clearOldData) {
            TransitionManager.beginDelayedTransition(viewMiddleLocationContainer);
        }
        ViewMiddleLocation middleLocationView = new ViewMiddleLocation(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.spacing_8);
        viewMiddleLocationContainer.addView(middleLocationView, layoutParams);
        middleLocationViews.add(middleLocationView);
        SelectedLocation middleLocation;
        if (selectedLatLng != null) {
            middleLocation = new SelectedLocation(selectedLatLng, address);
            middleLocationView.setLocationData(address, selectedLatLng);
        } else {
            middleLocation = new SelectedLocation(null, "");
            middleLocationView.setLocationData("", null);
        }
        middleLocations.add(middleLocation);
        middleLocationView.setTag(middleLocationViews.size() - 1);
        middleLocationView.setOnClickListener(new MiddleLocationClickListener(this, middleLocationView));
        middleLocationView.setListener(new MiddleLocationListener(this, middleLocationView, middleLocation));
        if (selectedLatLng != null) {
            refreshRoute();
        }
    }

    // The view's tag holds its index in the middle location lists
    void onEditMiddleLocation(final View view) {
        if (view.getTag() == null) {
            return;
        }
        int tag = (int) view.getTag();
        if (tag >= 0 && tag < middleLocationViews.size() && tag < middleLocations.size()) {
            editingLocationIndex = tag;
            SelectedLocation locationObject = middleLocations.get(tag);
            startLocationPicker(locationObject.getLatLng(), locationObject.getDescription(), 13);
        }
    }

    private int vehicleTabIndex(VehicleType vehicleType) {
        switch (vehicleType) {
            case Bike:
                return 1;
            default:
                return 0;
        }
    }

    private void fillMiddleLocations(List<SelectedLocation> locations) {
        TransitionManager.beginDelayedTransition(viewMiddleLocationContainer);
        int currentCount = middleLocationViews.size();
        int count = locations != null ? locations.size() : 0;
        if (count == 0) {
            viewMiddleLocationContainer.removeAllViews();
            middleLocations.clear();
            middleLocationViews.clear();
        } else if (count < currentCount) {
            for (int i = 0; i < currentCount - count; i++) {
                ViewMiddleLocation middleLocation = middleLocationViews.remove(middleLocationViews.size() - 1);
                viewMiddleLocationContainer.removeView(middleLocation);
                middleLocations.remove(middleLocations.size() - 1);
            }
            for (int i = 0; i < middleLocationViews.size(); i++) {
                SelectedLocation location = locations.get(i);
                middleLocationViews.get(i).setLocationData(location.getDescription(), location.getLatLng());
                SelectedLocation middleLocatio = middleLocations.get(i);
                middleLocatio.setLatLng(location.getLatLng());
                middleLocatio.setDescription(location.getDescription());
            }
        } else {
            for (int i = 0; i < count - currentCount; i++) {
                addMiddleLocation(null, null, false);
            }
            for (int i = 0; i < middleLocationViews.size(); i++) {
                SelectedLocation location = locations.get(i);
                middleLocationViews.get(i).setLocationData(location.getDescription(), location.getLatLng());
                SelectedLocation middleLocatio = middleLocations.get(i);
                middleLocatio.setLatLng(location.getLatLng());
                middleLocatio.setDescription(location.getDescription());
            }
        }
    }

    @Override
    public void onNavigationStarted() {
        setSearchPanelVisible(false);
        routeShown = true;
    }

    @Override
    public void showVehicleType(final VehicleType type) {
        if (vehicleTabIndex(type) != tabLayout.getSelectedTabPosition()) {
            if (type == VehicleType.Car) {
                carTab.select();
            } else if (type == VehicleType.Bike) {
                motorTab.select();
            } else if (type == VehicleType.Taxi) {
                taxiTab.select();
            } else if (type == VehicleType.Truck) {
                truckTab.select();
            }
        }
    }

    @Override
    public void showHistory(final List<RouteSearchingHistory> histories) {
        historyAdapter.setItems(histories);
    }

}

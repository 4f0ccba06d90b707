/*
 * Hosts the turn-by-turn routing screen. It swaps in one of four navigation views, chosen by
 * screen orientation and the night-mode setting. It feeds that view from EventBus events for
 * remaining distance, speed limit, instructions, navigation state and roadside marker warnings.
 * Subscriptions last only from onStart to onStop. Several subscriptions are sticky, so a newly
 * registered fragment gets the latest values at once. When sound is on and a marker comes within
 * 30 metres of a 100 or 400 metre mark, the distance is spoken once per marker and mark.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.constants.AppConstants;
import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.event.CountEvent;
import com.ixrefen.v2.map.event.InstructionUpdateEvent;
import com.ixrefen.v2.map.event.LocationEvent;
import com.ixrefen.v2.map.event.MarkerState;
import com.ixrefen.v2.map.event.NavigationStartEvent;
import com.ixrefen.v2.map.event.SearchEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.navigation.SpeechRecognizerManager;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTrafficNavigationDialog;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RoutingFragment extends BaseFragment implements BaseNavigationView.NavigationActionListener {

    /**
     * Distances, in metres, at which a voice warning is spoken; each one matches readings within
     * 30 metres on either side.
     */
    final int[] distanceThresholds = {100, 400};//meter
    /**
     * The last spoken threshold and marker id together keep a warning from repeating for the same
     * marker at the same mark.
     */
    int lastWarningDistance = 0;
    String lastWarningMarkerId = "";
    /**
     * Marker now shown in the warning panel; each incoming marker is compared with it to decide
     * between replacing it and only updating its distance.
     */
    MyMarker currentMarker;
    Location lastLocation;
    ViewGroup mainView;
    private BaseNavigationView navigationView;
    private MapFragment mapFragment;

    /**
     * Returns the first threshold whose band of plus or minus 30 metres contains the distance, or
     * 0 when none does; for example 370 and 430 give 400, 130 gives 100, and 135 gives 0.
     */
    private int findThreshold(int meters) {
        for (int i : distanceThresholds) {
            if (meters <= i + 30 && meters >= i - 30) {
                return i;
            }
        }
        return 0;
    }

    public static RoutingFragment newInstance() {
        return new RoutingFragment();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.routing_fragment;
    }

    /**
     * pass parameter here
     */
    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void resumeNavigation() {
        EventBus.getDefault().post(new SearchEvent());

    }

    @Override
    public void reportTraffic() {
        // Each guard quietly drops the request: there is no fragment manager to show the dialog
        // on, no position is known, or the position comes from a provider named MockingLocation.
        if (getFragmentManager() == null) {
            return;
        }

        if (LocationHelper.getInstance().getLatLng() == null) {
            return;
        }

        if ("MockingLocation".equals(LocationHelper.getInstance().getLocation().getProvider())) {
            return;
        }

        // The dialog gets the current position and a listener that opens the chosen report screen
        // inside this fragment's container.
        ReportTrafficNavigationDialog.newInstance(LocationHelper.getInstance().getLatLng(), new ReportTrafficDialogListener(this)).show(getFragmentManager(), null);
    }

    @Override
    public void onBackPressed2() {
        // Before leaving, the system UI flags are switched from the full-screen routing mode to
        // the value below, and only then does the base back handling run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getBaseActivity().getWindow().setBackgroundDrawable(null);
            // immersive sticky | layout stable
            getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(4352);
        }
        super.onBackPressed2();
    }

    /**
     * Sticky, so the last remaining-distance count posted before registration is delivered as soon
     * as the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void displayDistanceToDest(CountEvent event) {
        navigationView.setDistanceRemain(event.count);
    }

    /**
     * Any navigation start event leads to the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLoginFragment(NavigationStartEvent event) {
        showLogin();
    }

    /**
     * Invoked when close button clicks
     */
    @Override
    public void onClose() {
        // Closing takes the same path as the back key, so the system UI flags are reset as well.
        onBackPressed2();
    }

    /**
     * Orientation the current navigation view was built for; a configuration change rebuilds the
     * view only when the screen orientation no longer matches it.
     */
    private boolean isPortrait = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPortrait != ScreenUtils.isPortrait()) {
            // The rebuilt view reads the current night-mode setting, so a setting changed in the
            // meantime also takes effect here.
            refreshNavigationView(ScreenUtils.isPortrait(), IxrefenApplication.getInstance().getAppSettings().isNightMode());

        }

        // Map listeners are set up again after every configuration change, whether or not the view
        // was rebuilt.
        if (mapFragment != null){
            mapFragment.setupMapListeners();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the navigating flag that initViews set, and sets up map listeners again as the
        // routing screen goes away.
        IxrefenApplication.getInstance().setNavigating(false);
        if (mapFragment != null){
            mapFragment.setupMapListeners();
        }
        // Removes every sticky event on the default bus, not only the ones this fragment
        // subscribes to, so a later routing screen does not receive old distance, speed or
        // instruction values on registration.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mapFragment != null) {
            mapFragment.isLocationPickerVisible();
        }

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationStateChange(AppConstants.NavigationState state) {
        navigationView.setNavigationState(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onNotifyWarning(MarkerState state) {
        lastLocation = state.location;
        // A missing location or marker clears the warning and returns, so nothing is spoken.
        if (lastLocation == null || state.marker == null) {
            navigationView.resetWarning();
            return;
        }

        String meterString = state.index + " m";

        // The same marker only updates the shown distance; a different marker replaces both marker
        // and distance and becomes the current one.
        if (state.marker.equals(currentMarker)) {
            //current marker
            navigationView.setWarningNavigationDistance(meterString);

        } else {
            //change marker
            currentMarker = state.marker;
            navigationView.setMarkerAndWarningDistance(currentMarker, meterString);

        }
        navigationView.hideWarning();


        if (AppSettingsImpl.peekInstance().isSoundOn()) {

            int warningDistance = findThreshold(state.index);
            // Speaks only inside a threshold band, and only when the marker or the band differs
            // from the last one spoken; for example, readings of 410 then 395 for one marker speak
            // once, and reaching 100 later speaks again.
            if (warningDistance > 0 && (!lastWarningMarkerId.equals(currentMarker.id) || lastWarningDistance != warningDistance)) {
                // The spoken sentence joins the marker name, the threshold and fixed words.
                String info = currentMarker.name + " c\u00e1ch " + warningDistance + " m\u00e9t";
                SpeechRecognizerManager.getInstance().speak(info);
                lastWarningMarkerId = currentMarker.id;
                lastWarningDistance = warningDistance;
            }
        }
    }


    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getBaseActivity().getWindow().setBackgroundDrawable(null);
            // immersive sticky full screen with hidden navigation
            getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        super.onStart();
        // Registration here and unregistration in onStop limit event handling to the started
        // state; sticky events posted earlier are delivered as soon as the fragment registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStreetLimitRetrieved(LocationEvent event) {
        // The event type is shown as the speed-limit text, and the event's location replaces the
        // last known one.
        Timber.d(String.valueOf(event.eventType));
        navigationView.setSpeedLimit(String.valueOf(event.eventType));
        lastLocation = event.location;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateNextDescriptionInformation(InstructionUpdateEvent event) {
        navigationView.setInstructionEvent(event);
    }


    /**
     * Rebuilds the navigation view for the given orientation and theme, then copies the displayed
     * state from the old view. Street name, speed limit, warning, remaining distance, instruction
     * and navigation state therefore survive a rotation.
     */
    private void refreshNavigationView(boolean isPortrait, boolean isDarkMode) {
        this.isPortrait = isPortrait;
        mainView.removeView(navigationView);
        mainView.removeAllViews();
        BaseNavigationView oldView = navigationView;
        navigationView = createNavigationView(isPortrait, isDarkMode);
        // The fragment receives the new view's close, resume and report-traffic actions.
        navigationView.setNavigationItemClickListener(this);
        mainView.addView(navigationView);

        // On the first build there is no old view, so the new view stays empty until events
        // arrive.
        if (oldView != null) {
            Timber.d("update th\u00f4ng tin hi\u1ec7n t\u1ea1i" + oldView.getName());
            navigationView.setStreetName(oldView.getName());
            navigationView.setSpeedLimit(oldView.getSpeedLimit());

            navigationView.setWarningNavigationDistance(oldView.getDistanceInstructionInM());
            navigationView.setMarkerAndWarningDistance(oldView.getMyMarker(), oldView.getDistanceInstructionInM());
            navigationView.setDistanceRemain(oldView.getDistanceRemain());
            navigationView.setInstructionEvent(oldView.getEventUpdateInstruction());
            navigationView.setNavigationState(oldView.getNavigationState());

        }
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Marks the app as navigating before the first view is built; onDestroy clears the flag.
        IxrefenApplication.getInstance().setNavigating(true);

        refreshNavigationView(ScreenUtils.isPortrait(), IxrefenApplication.getInstance().getAppSettings().isNightMode());
        // Requires the host activity to be a MainActivity; when it has no map fragment, map
        // listeners are left alone.
        mapFragment = ((MainActivity) getBaseActivity()).getMapFragment();
        if (mapFragment != null) {
            mapFragment.setupMapListeners();
        }

    }


    /**
     * Chooses one of four variants, first portrait or landscape and then night or day; each is
     * created with the fragment's context.
     */
    private BaseNavigationView createNavigationView(boolean isPortrait, boolean isDarkMode) {
        if (isPortrait) {
            return isDarkMode ? new PortraitNightNavigationView(getContext()) : new PortraitDayNavigationView(getContext());
        } else {
            return isDarkMode ? new LandscapeNightNavigationView(getContext()) : new LandscapeDayNavigationView(getContext());
        }
    }
}

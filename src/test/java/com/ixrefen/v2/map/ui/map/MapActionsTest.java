/*
 * Robolectric tests of the map's pin actions, buttons and menus, built on the MapScreenTest
 * helpers. Each test adjusts app settings or the local ObjectBox store, opens the map with
 * openMap, clicks views, then checks either the next started activity or fragment, or polls the
 * shared BackendServer and local store until they reflect the action. The login helper comes from
 * ReportTest and returns the server's State.User for the signed-in session.
 */
package com.ixrefen.v2.map.ui.map;

import static com.ixrefen.v2.map.ui.map.MapScreenTest.fragment;
import static com.ixrefen.v2.map.ui.report_traffic_info.ReportTest.login;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.longPress;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.openMap;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.settings;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.showCentre;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

/** The map's pin actions, buttons and menus (helpers in MapScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class MapActionsTest {
    /**
     * Also copied into MapScreenTest.server so that the helpers there use the same backend.
     */
    static BackendServer server;

    @BeforeClass
    public static void replacements() {
        server = MapScreenTest.server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void longPressShowsThePinAddressAndSavesThePlace() {
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        // A long press shows the picker at once, while the pin card fills in its address only
        // after the reverse-geocode answer arrives.
        longPress(map.mapView);
        assertEquals(View.VISIBLE, map.ivLocationPicker.getVisibility());
        waitFor(() -> map.mPinInfoView.getVisibility() == View.VISIBLE && map.mPinInfoView.textView.getText().length() > 0);
        LatLng pin = map.mPinInfoView.location;
        // The expected address is the first result's description from the server's geo component
        // for the same pin coordinates; the card only needs to show a part of it.
        String address = server.geo.reverseGeocode(pin.getLatitude(), pin.getLongitude()).getAsJsonArray("results")
                .get(0).getAsJsonObject().get("description").getAsString();
        assertTrue(address.contains(map.mPinInfoView.textView.getText()));
        map.mPinInfoView.findViewById(R.id.viewSavedLocation).performClick();
        // The saved place must appear in the local store at the pin's exact coordinates, within
        // 1e-9 degrees.
        waitFor(() -> com.ixrefen.v2.map.data.local.ObjectBoxLocationStore.peekInstance().getSavedLocationBox().query().build().find().stream()
                .anyMatch(s -> Math.abs(s.getLat() - pin.getLatitude()) < 1e-9 && Math.abs(s.getLng() - pin.getLongitude()) < 1e-9));
    }

    @Test
    public void pinActionsAskForLoginThenAddAPlaceAndRouteHere() {
        // No token means the map opens logged out.
        settings().setToken(null);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        longPress(map.mapView);
        map.mPinInfoView.findViewById(R.id.viewAddLocation).performClick();
        AppHost.idle(500);
        // While logged out, adding a place opens the login fragment instead; going back closes it
        // before logging in.
        assertNotNull(fragment(main, com.ixrefen.v2.map.ui.login.LoginFragment.class));
        main.onBackPressed();
        AppHost.idle(500);
        login();
        map.mPinInfoView.findViewById(R.id.viewAddLocation).performClick();
        // After login the same button starts AddOptionActivity.
        assertEquals(com.ixrefen.v2.map.ui.add_option.AddOptionActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle(100);
        map.mPinInfoView.findViewById(R.id.view_navi).performClick();
        // The navigation action must start a route search.
        waitFor(() -> IxrefenApplication.getInstance().isRouteSearching());
    }

    @Test
    public void avatarAndReportOpenLoginOrTheirScreens() {
        settings().setToken(null);
        MainActivity main = openMap();
        main.findViewById(R.id.iv_avatar).performClick();
        AppHost.idle(500);
        assertNotNull(fragment(main, com.ixrefen.v2.map.ui.login.LoginFragment.class));
        main.onBackPressed();
        AppHost.idle(500);
        login();
        main.findViewById(R.id.iv_avatar).performClick();
        // Masking keeps the low 16 bits, so a packed request code such as 0x10001 still compares
        // as 1.
        assertEquals(1, org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);
        AppHost.idle(100);
        main.findViewById(R.id.iv_report_traffic).performClick();
        assertEquals(com.ixrefen.v2.map.ui.report_traffic_info.ReportTrafficActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationBadgeCountsAndThePriceAnswerReachesTheServer() {
        settings().setToken(null);
        settings().setRateNotify(false);
        settings().setShareFbNotifyEnabled(true);
        settings().setAnswerMoneyEnabled(false);
        settings().setUsageCount(3);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        // With this mix of notify flags and a usage count of 3, the badge must read 2.
        assertEquals("2", map.tvNotificationNumber.getText().toString());
        main.findViewById(R.id.iv_notification).performClick();
        AppHost.idle(500);
        MenuNotificationFragment menu = fragment(main, MenuNotificationFragment.class);
        assertEquals(View.VISIBLE, menu.layoutAnswer.getVisibility());
        // The count is taken first, so the new answer is expected at index before.
        int before = server.state.pushAnswers.size();
        menu.getView().findViewById(R.id.radio_bt_40).performClick();
        AppHost.idle(100);
        menu.getView().findViewById(R.id.tv_accepted).performClick();
        waitFor(() -> server.state.pushAnswers.size() == before + 1);
        // Picking the 40 option and accepting must store a money value of 40000 on the server, and
        // the toast must start with "Accepted 40000".
        assertEquals(40000, server.state.pushAnswers.get(before).get("money").getAsLong());
        waitFor(() -> menu.layoutAnswer.getVisibility() != View.VISIBLE);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Accepted 40000"));
    }

    @Test
    public void savedPlacesMadeOfflineAreUploadedWhenTheMapStarts() {
        State.User user = login();
        // A place built locally with null ids has no server id yet, which the final wait checks
        // becomes non-null.
        com.ixrefen.v2.map.data.db.model.SavedLocation offline = new com.ixrefen.v2.map.data.db.model.SavedLocation(
                null, null, "Quán quen", "12 Hàng Bạc", 21.0341, 105.8523, System.currentTimeMillis(), 0, false);
        com.ixrefen.v2.map.data.local.ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(offline);
        openMap();
        // Starting the map must upload the place under this user, which is identified here by its
        // latitude.
        waitFor(() -> server.state.savedPlaces.values().stream().anyMatch(p -> p.userId == user.id && p.lat == 21.0341));
        waitFor(() -> com.ixrefen.v2.map.data.local.ObjectBoxLocationStore.peekInstance().getSavedLocationBox()
                .get(offline.getId()).getIdServer() != null);
    }

    @Test
    public void trafficSwitchShowsTheTrafficStyle() {
        settings().setTrafficEnabled(false);
        // Location access and the gps provider are set up before the map opens, ahead of
        // showCentre.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        showCentre(main);
        main.findViewById(R.id.iv_traffic_on_off).performClick();
        AppHost.idle(500);
        assertTrue(settings().isTrafficEnabled());
        // Turning traffic on must both set the setting and switch the map to the traffic style
        // URL.
        assertEquals(main.getString(R.string.map_style_traffic), map.mapboxMap.getStyle().getUrl());
    }
}

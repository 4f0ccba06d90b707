/*
 * Robolectric tests of the traffic marker card, point sharing, the notification menu's share item,
 * the saved-location popup menu and the friends button, using the MapScreenTest helpers. Tests log
 * in through ReportTest.login when needed, open the map, and act through the fragment's views or
 * direct calls. Results are read from started intents, fragments found by tag, popup contents or
 * the shared BackendServer state. trafficMarker, sharedPoint and menuItem hold the multi-step
 * lookups these checks need.
 */
package com.ixrefen.v2.map.ui.map;

import static com.ixrefen.v2.map.ui.markerdetail.PlaceDetailTest.withText;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.fragment;
import static com.ixrefen.v2.map.ui.report_traffic_info.ReportTest.login;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.longPress;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.openMap;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.settings;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.showCentre;
import static com.ixrefen.v2.map.ui.map.MapScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.response.MarkerInfo;
import com.ixrefen.v2.map.ui.login.LoginFragment;
import com.ixrefen.v2.map.ui.traffic.TrafficInfoFragment;
import com.ixrefen.v2.map.utils.deeplink.LocationDeepLink;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

/** Traffic marker card, sharing a point, the home/work/saved menu and the friends button (helpers in MapScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class MapMenusTest {
    static BackendServer server;

    @BeforeClass
    public static void replacements() {
        server = MapScreenTest.server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Returns the first map marker whose snippet is JSON parsing to a MarkerInfo of type 0;
     * non-JSON snippets are skipped, and null means no such marker is shown yet.
     */
    static Marker trafficMarker(MapFragment map) {
        for (Marker m : map.mapboxMap.getMarkers()) {
            if (m.getSnippet() == null || !m.getSnippet().startsWith("{")) continue;
            MarkerInfo info = MarkerInfo.fromJson(m.getSnippet(), new Gson());
            if (info != null && info.getType() == 0) return m;
        }
        return null;
    }

    /** The shared text's link resolves to the point's deep link. */
    static LatLng sharedPoint(MainActivity main) {
        // Discards any started intent that is not a chooser and keeps polling until a chooser is
        // queued; only a peek is used for the chooser itself, so it stays in the queue.
        waitFor(() -> {
            Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
            if (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) Shadows.shadowOf(main).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.lastIndexOf("https://"));
        // The short link is resolved through FirebaseDynamicLinks, and the point is parsed from
        // the deep link it yields.
        Uri deep = FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                .getResult().getLink();
        return LocationDeepLink.parseLocation(deep);
    }

    @Test
    public void tappingATrafficMarkerShowsItsCardAndLikesIt() {
        State.User user = login();
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        // Waits for the category tabs before picking the ATM tab, which loads the markers.
        waitFor(() -> map.currentTab != null);
        showCentre(main);
        withText(map.mSlidingTabLayout, "ATM").performClick();
        waitFor(() -> trafficMarker(map) != null);
        Marker marker = trafficMarker(map);
        // The marker title starts with the server marker id before the first ";", so a title
        // beginning "42;" looks up marker 42.
        State.Marker place = server.state.markers.get(Long.parseLong(marker.getTitle().split(";")[0]));
        map.onMarkerClick(marker);
        AppHost.idle(500);
        // The card is found by its "markerInfo" tag and must show the marker's name.
        TrafficInfoFragment card = (TrafficInfoFragment) main.getSupportFragmentManager().findFragmentByTag("markerInfo");
        assertNotNull(card);
        assertEquals(place.name, ((TextView) card.getView().findViewById(R.id.tvDescription)).getText().toString());
        card.getView().findViewById(R.id.viewLike).performClick();
        // Liking must add the user's id to that marker's likes on the server.
        waitFor(() -> place.likes.contains(user.id));
    }

    @Test
    public void shareMyLocationAndThePinShareLinksToThePoint() {
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        showCentre(main);
        main.findViewById(R.id.btnShareMyLocation).performClick();
        LatLng mine = sharedPoint(main);
        // My shared location must resolve to the centre position within 1e-5 degrees.
        assertEquals(21.0245, mine.getLatitude(), 1e-5);
        assertEquals(105.85, mine.getLongitude(), 1e-5);
        longPress(map.mapView);
        LatLng pin = map.mPinInfoView.location;
        map.mPinInfoView.findViewById(R.id.viewShare).performClick();
        LatLng shared = sharedPoint(main);
        // The pin's share link must resolve back to the pin's own coordinates.
        assertEquals(pin.getLatitude(), shared.getLatitude(), 1e-5);
        assertEquals(pin.getLongitude(), shared.getLongitude(), 1e-5);
    }

    @Test
    public void theNotificationMenusShareItemOpensFacebooksShareDialogWithTheAppsLink() {
        MainActivity main = openMap();
        main.findViewById(R.id.iv_notification).performClick();
        AppHost.idle(500);
        fragment(main, MenuNotificationFragment.class).getView().findViewById(R.id.viewShare).performClick();
        AppHost.idle(500);
        Intent dialog = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        // The share dialog's link parameter is read from the METHOD_ARGS bundle under "params".
        assertEquals("https://link.example/share", dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")
                .getBundle("params").getString("link"));
    }

    /**
     * Opens the saved-location popup on every call and finds the item in the latest popup window,
     * so calling it again after the store changes reads fresh content.
     */
    static View menuItem(MainActivity main, int id) {
        main.findViewById(R.id.iv_saved_location).performClick();
        AppHost.idle(200);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void homeEntryPicksAPlaceWhenUnsetAndRoutesThereWhenSet() {
        login();
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        // With the store empty, home is unset and its entry opens the place picker fragment.
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().removeAll();
        MainActivity main = openMap();
        menuItem(main, R.id.layout_home).performClick();
        AppHost.idle(500);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("AddOptionMapFragment"));
        main.onBackPressed();
        AppHost.idle(500);
        // A Home-type place in the store makes the entry show its address and route there on
        // click.
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(new SavedLocation(null, null, "Nhà", "5 Lý Thái Tổ",
                21.03, 105.855, System.currentTimeMillis(), AddressType.Home.ordinal(), false));
        View home = menuItem(main, R.id.layout_home);
        assertEquals("5 Lý Thái Tổ", ((TextView) home.findViewById(R.id.tv_home)).getText().toString());
        home.performClick();
        waitFor(() -> IxrefenApplication.getInstance().isRouteSearching());
    }

    @Test
    public void savedEntryAndFriendsAskForLoginThenFriendsNeedAFix() {
        // Logged out, both the saved entry and the friends button must open login instead.
        settings().setToken(null);
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        MainActivity main = openMap();
        menuItem(main, R.id.layout_saved_location).performClick();
        AppHost.idle(500);
        assertNotNull(fragment(main, LoginFragment.class));
        main.onBackPressed();
        AppHost.idle(500);
        main.findViewById(R.id.iv_friend).performClick();
        AppHost.idle(500);
        assertNotNull(fragment(main, LoginFragment.class));
        main.onBackPressed();
        AppHost.idle(500);
        login();
        // After login, location access is denied and all queued started activities are drained, so
        // the final check sees only what the friends click starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.iv_friend).performClick();
        AppHost.idle(300);
        // Without location the click must toast the need-GPS message and start no activity.
        assertEquals(main.getString(R.string.msg_need_to_has_gps), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }
}

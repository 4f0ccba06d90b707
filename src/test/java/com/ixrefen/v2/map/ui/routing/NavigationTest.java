/*
 * Robolectric tests of navigation on MainActivity, run against the same backend state the report
 * tests use. planRoute grants location permissions, launches the map, feeds a GPS fix at LAKE,
 * posts a RouteEvent to STATION on the EventBus, and waits for route lines; start then presses
 * Simulate or Go and waits until NavigationManager reports navigating. Later positions go through
 * gps, which advances the shared clock by 20 s per fix. route, beside and offRoute measure
 * positions against the drawn route with Turf. Backend calls are checked through RouteTest.served,
 * by comparing a count taken before an action with the count after it.
 */
package com.ixrefen.v2.map.ui.routing;

import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.navigation.SpeechRecognizerManager;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTrafficNavigationDialog;
import com.ixrefen.v2.map.ui.report_traffic_info.SpeedShotReportTrafficFragment;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /** on Đinh Tiên Hoàng, by the lake */
    private static final LatLng LAKE = new LatLng(21.03, 105.8535);
    /**
     * The destination of every planned route in these tests.
     */
    private static final LatLng STATION = new LatLng(21.0245, 105.8412);
    /**
     * The backend state, taken once for the class and shared by all tests for reading and placing
     * markers.
     */
    private static State state;
    /**
     * Set to wall time by planRoute. gps adds 20000 before each use, so fix times rise in 20 s
     * steps: the first fix is 20 s after planRoute ran, the next 40 s.
     */
    private static long clock;

    @BeforeClass
    public static void replacements() {
        state = AppHost.backend().state;
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * A GPS fix (20 s after the last) through Robolectric's location manager. The app's location engine
     * belongs to the first Application of the JVM (LocationHelper is a singleton): when it did not pick the
     * fix up, it is handed over as the engine callback hands fixes over.
     */
    private static Location gps(MainActivity main, Point p) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(p.latitude());
        fix.setLongitude(p.longitude());
        fix.setAccuracy(5);
        fix.setTime(clock += 20000);
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated, since a disabled provider would
        // not deliver it.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).simulateLocation(fix);
        AppHost.idle(300);
        Location got = LocationHelper.getInstance().getLastLocation();
        // A fix counts as picked up when the engine's last location has the same latitude;
        // longitude is not compared.
        if (got == null || got.getLatitude() != fix.getLatitude()) LocationHelper.getInstance().updateLocation(fix);
        AppHost.idle(300);
        return fix;
    }

    /** The map at the lake with the planner's routes to the station drawn. */
    private static MainActivity planRoute() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        clock = System.currentTimeMillis();
        gps(main, Point.fromLngLat(LAKE.getLongitude(), LAKE.getLatitude()));
        // The event names only the destination. The route is planned from the fix just given at
        // LAKE, and the wait below ends once at least one route line is drawn.
        EventBus.getDefault().post(new RouteEvent.Builder().setDestination(STATION).build());
        TestWait.until(() -> !main.getMapFragment().mapboxMap.getPolylines().isEmpty());
        // Selects the route under viewFastest before navigation starts.
        main.findViewById(R.id.viewFastest).performClick();
        AppHost.idle(300);
        return main;
    }

    /** Go (or Simulate) on the planned route; answers once navigating. */
    private static MainActivity navigate(boolean simulate) {
        return start(planRoute(), simulate);
    }

    private static MainActivity start(MainActivity main, boolean simulate) {
        main.findViewById(simulate ? R.id.btnSimulate : R.id.btnStartNavigate).performClick();
        AppHost.idle(1500);
        // The fixed idle comes first, then the wait until the manager reports navigating, for both
        // Go and Simulate.
        TestWait.until(() -> NavigationManager.getInstance().isNavigating());
        return main;
    }

    /** The selected route (drawn last) as a line. */
    private static LineString route(MainActivity main) {
        List<com.mapbox.mapboxsdk.annotations.Polyline> lines = main.getMapFragment().mapboxMap.getPolylines();
        List<Point> points = new ArrayList<>();
        // Map points are (lat, lng) while GeoJSON points are (lng, lat), so each one is rebuilt in
        // that order.
        for (LatLng p : lines.get(lines.size() - 1).getPoints()) points.add(Point.fromLngLat(p.getLongitude(), p.getLatitude()));
        return LineString.fromLngLats(points);
    }

    /** The point `side` metres to the right of the route, `along` metres from its start. */
    private static Point beside(LineString route, double along, double side) {
        Point on = TurfMeasurement.along(route, along, TurfConstants.UNIT_METERS);
        // The heading is taken over the next 5 m of the route, and adding 90 degrees turns it to
        // the right-hand side. For example, beside(route, 120, 12) is 12 m to the right of the
        // point 120 m along.
        double bearing = TurfMeasurement.bearing(on, TurfMeasurement.along(route, along + 5, TurfConstants.UNIT_METERS));
        return TurfMeasurement.destination(on, side, bearing + 90, TurfConstants.UNIT_METERS);
    }

    private static double offRoute(LineString route, Location l) {
        // nearestPointOnLine stores the distance to the line in its dist property, in metres since
        // UNIT_METERS is passed.
        return TurfMisc.nearestPointOnLine(Point.fromLngLat(l.getLongitude(), l.getLatitude()), route.coordinates(),
                TurfConstants.UNIT_METERS).getNumberProperty("dist").doubleValue();
    }

    /**
     * Depth-first search through the fragment lists and the child fragment managers of added
     * fragments. It answers the first added instance of the type, or null. A fragment that is not
     * added is skipped together with its children.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void speedLimitOfTheRoadIsShownWhenTheNavigationStarts() {
        // The roadinfo count before navigating, so the wait below needs a new request from this
        // navigation and not from an earlier test.
        int before = served("GET /rsapi/roadinfo").size();
        MainActivity main = navigate(true);
        TestWait.until(() -> served("GET /rsapi/roadinfo").size() > before);
        // The expected limit is read from the backend's geo data at LAKE, where the car starts,
        // and the badge must show exactly that number.
        int limit = AppHost.backend().geo.speedLimit(LAKE.getLatitude(), LAKE.getLongitude()).get("speed").getAsInt();
        assertTrue(limit > 0);
        TextView badge = main.findViewById(R.id.speed);
        TestWait.until(() -> String.valueOf(limit).equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aCameraAheadIsSpokenAndShownOnACardWhichLikesAndDislikesIt() {
        State.User user = ReportTest.login();
        MainActivity main = planRoute();
        // The camera marker is placed 300 m along the selected route before navigation starts, so
        // it already lies ahead when the route is followed.
        Point at = TurfMeasurement.along(route(main), 300, TurfConstants.UNIT_METERS);
        State.Marker camera = new State.Marker();
        camera.id = state.newId();
        camera.code = "CMR";
        camera.typeId = AppHost.backend().geo.typeId("CMR");
        camera.typeName = camera.name = "Camera " + camera.id;
        camera.lat = at.latitude();
        camera.lng = at.longitude();
        state.markers.put(camera.id, camera);
        // Sound is switched on so the warning is also spoken, which the end of the test checks.
        IxrefenApplication.getInstance().getAppSettings().setSoundOn(true);
        start(main, true);
        View card = main.findViewById(R.id.warningViewContainer);
        TestWait.until(() -> card.getVisibility() == View.VISIBLE
                && camera.name.equals(((TextView) card.findViewById(R.id.tv_warning_name)).getText().toString()));
        card.findViewById(R.id.tv_warning_like).performClick();
        TestWait.until(() -> camera.likes.contains(user.id));
        TestWait.until(() -> main.getString(R.string.like_text).equals(ShadowToast.getTextOfLatestToast()));
        card.findViewById(R.id.tv_warning_dislike).performClick();
        // A dislike after a like must move the user from likes to dislikes, not add to both.
        TestWait.until(() -> camera.dislikes.contains(user.id) && !camera.likes.contains(user.id));
        TestWait.until(() -> main.getString(R.string.unlike_text).equals(ShadowToast.getTextOfLatestToast()));
        // The text-to-speech engine is read from the manager's textToSpeech field so its shadow
        // can list what was spoken.
        android.speech.tts.TextToSpeech tts = ReflectionHelpers.getField(SpeechRecognizerManager.getInstance(), "textToSpeech");
        // Waits up to 30000 ms for an utterance made of the camera's name followed by the distance
        // phrase.
        assertTrue(TestWait.holds(() -> Shadows.shadowOf(tts).getSpokenTextList().contains(camera.name + " c\u00e1ch 100 m\u00e9t"), 30000));
    }

    @Test
    public void aFixBesideTheRouteSnapsOntoItAndOneFarOffAsksANewRoute() {
        MainActivity main = navigate(false);
        LineString route = route(main);
        Location near = gps(main, beside(route, 120, 12));
        Location shown = main.getMapFragment().mapboxMap.getLocationComponent().getLastKnownLocation();
        // The fix is truly more than 10 m off the route, yet the shown location must lie within 1
        // m of it, so the displayed position was snapped.
        assertTrue(offRoute(route, near) > 10);
        assertTrue("shown " + shown, offRoute(route, shown) < 1);
        int before = served("GET /rsapi/Direction").size();
        Point far = beside(route, 200, 250);
        gps(main, far);
        TestWait.until(() -> served("GET /rsapi/Direction").size() > before);
        String asked = served("GET /rsapi/Direction").get(before);
        // The new Direction request must start from the far fix, with the comma between latitude
        // and longitude URL-encoded as %2C.
        assertTrue(asked, asked.contains("origin=" + far.latitude() + "%2C" + far.longitude()));
    }

    @Test
    public void recentreAndResumeFollowTheCarAgainAfterPanning() {
        MainActivity main = navigate(true);
        View resume = main.findViewById(R.id.btnResumeNavigate);
        View mapView = main.getMapFragment().mapView;
        // Two passes: the first leaves the paused state with ivRouteView, the second with
        // btnResumeNavigate.
        for (int pass = 0; pass < 2; pass++) {
            long now = SystemClock.uptimeMillis();
            // A single touch-down on the map is enough to pause following and show the resume
            // button.
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            AppHost.idle(300);
            assertTrue(NavigationManager.getInstance().isPaused());
            assertEquals(View.VISIBLE, resume.getVisibility());
            main.getMapFragment().mapboxMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(STATION));
            main.findViewById(pass == 0 ? R.id.ivRouteView : R.id.btnResumeNavigate).performClick();
            AppHost.idle(300);
            assertEquals(View.GONE, resume.getVisibility());
            LatLng car = LocationHelper.getInstance().getLatLng();
            // After moving the camera to STATION and then resuming, the camera must be back within
            // 5 m of the car's position.
            assertTrue(main.getMapFragment().mapboxMap.getCameraPosition().target.distanceTo(car) < 5);
        }
    }

    /** btn_report_traffic while driving; answers the dialog it opened (or null). */
    private static ReportTrafficNavigationDialog openReport(MainActivity main) {
        main.findViewById(R.id.btn_report_traffic).performClick();
        AppHost.idle(500);
        return find(main.getSupportFragmentManager().getFragments(), ReportTrafficNavigationDialog.class);
    }

    @Test
    public void reportWhileDrivingSendsTheKindAndTheSpeedGunOpensItsForm() {
        State.User user = ReportTest.login();
        MainActivity main = navigate(false);
        // unpaused, Robolectric runs animations to their end at once: the 8 s countdown would close the dialog
        ShadowChoreographer.setPaused(true);
        try {
            openReport(main).getDialog().findViewById(R.id.iv_jam).performClick();
            // The jam tap sends a TD marker for the user directly, without opening a form.
            TestWait.until(() -> state.markers.values().stream().anyMatch(m -> m.userId == user.id && "TD".equals(m.code)));
            TestWait.until(() -> main.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
            openReport(main).getDialog().findViewById(R.id.iv_gun_speed).performClick();
            AppHost.idle(1000);
            // The speed-gun tap opens a form fragment instead, found anywhere in the fragment
            // tree. It must carry BTD as its traffic_type argument.
            SpeedShotReportTrafficFragment gun = find(main.getSupportFragmentManager().getFragments(), SpeedShotReportTrafficFragment.class);
            assertNotNull(gun);
            assertEquals("BTD", gun.getArguments().getString("traffic_type"));
        } finally {
            // Unpaused in finally so later tests run animations normally even when an assertion
            // fails.
            ShadowChoreographer.setPaused(false);
        }
    }
}

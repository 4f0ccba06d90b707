/*
 * Exercises the main map screen under Robolectric, with the backend from AppHost.backend() shared
 * by every test in the class. Each test launches MainActivity through openMap and waits for state
 * the map fragment fills in asynchronously, such as the selected tab, markers, camera idleness or
 * the style. Then it checks what the tabs, the bank filter, the camera buttons or the layers
 * drawer produced. showCentre must follow openMap, since it gives LocationHelper a fix and clicks
 * views of the launched activity. AppHost.closeAll after each test tears the launch down, so each
 * test starts from a new activity.
 */
package com.ixrefen.v2.map.ui.map;

import static com.ixrefen.v2.map.ui.markerdetail.PlaceDetailTest.withText;
import com.ixrefen.v2.map.TestWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.ui.rightmenu.RightMenuFragment;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * Fetched once per class and shared by all tests; markers and devices a test puts into its
     * state stay there for the tests that run after it.
     */
    static BackendServer server;

    @BeforeClass
    public static void replacements() {
        server = AppHost.backend();
    }

    @After
    public void close() {
        // Runs after every test; savedTabsServeWhenTheServerFails also calls it mid-test to end
        // the first launch before relaunching.
        AppHost.closeAll();
    }

    static AppSettings settings() {
        return IxrefenApplication.getInstance().getAppSettings();
    }

    static void waitFor(BooleanSupplier condition) {
        TestWait.until(condition);
    }

    static MainActivity openMap() {
        // Written before AppHost.launch, because the activity is created inside that call and
        // reads the settings from then on.
        settings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        return main;
    }

    /**
     * Counts markers by a substring of their snippet, skipping markers whose snippet is null;
     * tests pass tab codes, place or bank names and "device_location", so a snippet matching
     * several of these is counted under each.
     */
    static int count(MapFragment map, String snippetPart) {
        int n = 0;
        for (Marker m : map.mapboxMap.getMarkers()) if (m.getSnippet() != null && m.getSnippet().contains(snippetPart)) n++;
        return n;
    }

    /**
     * Sends a DOWN and an UP at the view's centre, with event times one second apart and an idle
     * between them, so the press lasts long enough to count as a long press.
     */
    static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // Centre of the view, e.g. a 480 by 800 view gives x = 240 and y = 400.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AppHost.idle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(500);
    }

    /** A GPS fix at the old quarter, the my-location button, then zoom out twice (zoom 13 shows the centre). */
    static void showCentre(MainActivity main) {
        Location fix = new Location("gps");
        fix.setLatitude(21.0245);
        fix.setLongitude(105.85);
        fix.setTime(System.currentTimeMillis());
        // The fix has to reach LocationHelper before the my-location click, so that the button has
        // a position to centre on; cameraButtonsZoomAndCentreOnMyPosition later checks latitude
        // 21.0245 against it.
        LocationHelper.getInstance().updateLocation(fix);
        AppHost.idle(200);
        main.findViewById(R.id.myLocation).performClick();
        AppHost.idle(500);
        main.findViewById(R.id.btnZoomOut).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.btnZoomOut).performClick();
        AppHost.idle(500);
        // Callers read the camera and markers, so this waits until the fragment reports that the
        // camera has stopped.
        waitFor(() -> main.getMapFragment().isCameraIdle);
    }

    /**
     * Returns the first fragment of the requested class among the activity's top-level fragments,
     * or null; fragments nested inside other fragments are not searched.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void tabsComeFromTheServerAndTheFirstIsSelected() {
        MapFragment map = openMap().getMapFragment();
        // currentTab is set only after the tab list loads, so nothing is asserted before it
        // appears.
        waitFor(() -> map.currentTab != null);
        assertEquals("OC,GTD,TD,RBD,CMR,DX,CY,NH,TN,NL,BTD", map.currentTab.code);
        assertNotNull(withText(map.mSlidingTabLayout, "Cây xăng"));
        // Five tabs are saved in the settings; savedTabsServeWhenTheServerFails relies on this
        // saved copy.
        assertEquals(5, settings().getTabs2().size());
    }

    @Test
    public void savedTabsServeWhenTheServerFails() {
        // The first launch fills the settings with the server's tabs, then close ends that launch
        // before the backend loses its tabs entry.
        openMap().getMapFragment();
        close();
        JsonElement tabs = server.geo.data.remove("tabs");
        try {
            // This second launch cannot fetch tabs, so any tab label that appears must come from
            // the saved copy.
            MapFragment map = openMap().getMapFragment();
            waitFor(() -> map.currentTab != null);
            assertNotNull(withText(map.mSlidingTabLayout, "Xe buýt"));
        } finally {
            // Restored in finally so later tests still get tabs from the server even if an
            // assertion above fails.
            server.geo.data.add("tabs", tabs);
        }
    }

    @Test
    public void switchingTabAndBankReloadsTheMarkers() {
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        waitFor(() -> map.currentTab != null);
        showCentre(main);
        withText(map.mSlidingTabLayout, "ATM").performClick();
        // Choosing the tab reloads the markers of the visible area; four of them carry the tab
        // code in their snippet.
        waitFor(() -> count(map, "ATM") == 4);
        RecyclerView banks = map.mRecyclerViewFilter;
        // Measuring and laying out the list at an exact 480 by 800 lets it create view holders,
        // without which findViewHolderForAdapterPosition would have nothing to return.
        banks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        banks.layout(0, 0, 480, 800);
        // Picking the bank at adapter position 2 narrows the markers to one, and the next
        // assertion expects that marker's snippet to name the bank.
        banks.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> count(map, "ATM") == 1);
        assertEquals(1, count(map, "Vietcombank"));
    }

    @Test
    public void movingTheCameraLoadsTheMarkersOfTheNewArea() {
        // A marker at latitude 21.14 is about 0.12 degrees north of the 21.0245 fix; the test
        // expects it outside the area first loaded by showCentre.
        State.Marker far = new State.Marker();
        far.id = server.state.newId();
        far.code = "XD";
        far.typeName = "Xăng dầu";
        far.name = "Cây xăng Đông Anh";
        far.lat = 21.14;
        far.lng = 105.85;
        server.state.markers.put(far.id, far);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        waitFor(() -> map.currentTab != null);
        showCentre(main);
        withText(map.mSlidingTabLayout, "Cây xăng").performClick();
        waitFor(() -> count(map, "XD") > 0);
        assertEquals(0, count(map, "Đông Anh"));
        // Only the camera moves, with no tab change, so the marker appearing shows that loading
        // follows the camera position.
        map.mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(far.lat, far.lng)));
        waitFor(() -> count(map, "Đông Anh") == 1);
    }

    @Test
    public void onlineUsersShowWhenTheirLayerIsSwitchedOn() {
        // Switched off first, so the single switch click below turns the layer on.
        settings().setShowOnlineUser(false);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        // The device is placed at the current camera target so it lies inside the area the map
        // loads.
        LatLng center = map.mapboxMap.getCameraPosition().target;
        State.Device device = new State.Device();
        // A random uuid keeps this device from replacing one that an earlier run put in the shared
        // devices map.
        device.uuid = "device-" + UUID.randomUUID();
        device.sharing = true;
        device.lat = center.getLatitude();
        device.lng = center.getLongitude();
        server.state.devices.put(device.uuid, device);
        main.findViewById(R.id.iv_layer_map).performClick();
        AppHost.idle(500);
        // The drawer opened by the layers button is found by its class among the activity's
        // fragments.
        RightMenuFragment menu = fragment(main, RightMenuFragment.class);
        menu.getView().findViewById(R.id.sw_online_user).performClick();
        AppHost.idle(1000);
        waitFor(() -> count(map, "device_location") == 1);
        assertTrue(settings().isShowOnlineUser());
        // A second click switches the layer off, and the device marker must be gone after a short
        // idle, with no waiting loop.
        menu.getView().findViewById(R.id.sw_online_user).performClick();
        AppHost.idle(300);
        assertEquals(0, count(map, "device_location"));
    }

    @Test
    public void cameraButtonsZoomAndCentreOnMyPosition() {
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        showCentre(main);
        // Each button step changes the zoom by one here: 13 after showCentre's two zoom-outs, then
        // 14 after one zoom-in.
        assertEquals(13, map.mapboxMap.getCameraPosition().zoom, 0.01);
        assertEquals(21.0245, map.mapboxMap.getCameraPosition().target.getLatitude(), 1e-6);
        main.findViewById(R.id.btnZoomIn).performClick();
        AppHost.idle(500);
        assertEquals(14, map.mapboxMap.getCameraPosition().zoom, 0.01);
    }

    @Test
    public void layersDrawerRestylesTheMapAndTurnsOn3dBuildings() {
        // 3D is switched off before launch so the one switch click below turns it on.
        settings().set3DEnabled(false);
        MainActivity main = openMap();
        MapFragment map = main.getMapFragment();
        main.findViewById(R.id.iv_layer_map).performClick();
        AppHost.idle(500);
        RightMenuFragment menu = fragment(main, RightMenuFragment.class);
        RecyclerView styles = menu.getView().findViewById(R.id.recycler_layer_map);
        // The style at adapter position 2 of the drawer list is expected to load the night style
        // URL.
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.idle(500);
        assertEquals(main.getString(R.string.map_style_night), map.mapboxMap.getStyle().getUrl());
        menu.getView().findViewById(R.id.sw_3d).performClick();
        AppHost.idle(500);
        // The 3D buildings are a named layer of the current style, and switching 3D on sets its
        // visibility property to "visible".
        assertEquals("visible", map.mapboxMap.getStyle().getLayer("ixrefen-3d-buildings").getVisibility().getValue());
    }
}

/*
 * Robolectric tests of how the app starts. They cover the splash leading to the tutorial or the
 * map, paging through the tutorial, the double back press that exits, and the links and intents
 * that drop a pin or open the route planner. startApp and openMap launch activities through
 * AppHost and run the main looper for fixed times. The tutorial flag and the usage count live in
 * shared app settings, so each test sets the tutorial flag it relies on before it launches
 * anything.
 */
package com.ixrefen.v2.map.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void replacements() {
        // Called only for its effect, before the first test; the returned server is not kept.
        AppHost.backend();
    }

    @After
    public void close() {
        // Runs after every test, so each test starts from its own launch.
        AppHost.closeAll();
    }

    private static Activity startApp() {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent starts the launcher activity; follow then returns the
        // activity that one opened.
        Activity splash = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppHost.idle(2500);
        return AppHost.follow(splash);
    }

    static MainActivity openMap(Intent intent) {
        // Marks the tutorial as seen before launching MainActivity directly, with no splash step.
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(intent);
        AppHost.idle(1000);
        return main;
    }

    static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static boolean hasMarkerAt(MapFragment map, LatLng point) {
        for (Marker marker : map.mapboxMap.getMarkers()) {
            // LatLng.distanceTo gives metres, so under 1 m absorbs rounding of the coordinates
            // parsed from the intent.
            if (marker.getPosition().distanceTo(point) < 1) return true;
        }
        return false;
    }

    @Test
    public void firstStartShowsTheTutorialAndCountsTheUse() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(false);
        // The count is read before launching, so the check allows for uses counted by earlier
        // tests: a first start must add exactly one.
        int used = IxrefenApplication.getInstance().getAppSettings().getUsageCount();
        Activity next = startApp();
        assertTrue(next instanceof TutorialActivity);
        assertTrue(IxrefenApplication.getInstance().getAppSettings().isTutorialViewed());
        assertEquals(used + 1, IxrefenApplication.getInstance().getAppSettings().getUsageCount());
    }

    @Test
    public void laterStartShowsTheMap() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        Activity next = startApp();
        assertTrue(next instanceof MainActivity);
        assertNotNull(((MainActivity) next).getMapFragment().mapboxMap);
    }

    @Test
    public void tutorialStartOpensTheMap() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(false);
        TutorialActivity tutorial = (TutorialActivity) startApp();
        // Five taps on the next button go through the pages and finish the tutorial, which then
        // hands over to MainActivity.
        for (int page = 0; page < 5; page++) tutorial.findViewById(R.id.iv_next).performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(AppHost.follow(tutorial) instanceof MainActivity);
    }

    @Test
    public void backTwiceOnTheMapExits() {
        MainActivity main = openMap(mainIntent());
        main.onBackPressed();
        // Lets the toast from the first back press post; the activity must stay open until the
        // second press.
        AppHost.idle(100);
        assertTrue(!main.isFinishing());
        assertEquals(main.getString(R.string.msg_tap_button_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sharedLocationLinkDropsAPin() {
        MainActivity main = openMap(mainIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://maps.mapsvc.example/#?lat=21.0285&lng=105.8542")));
        assertTrue(hasMarkerAt(main.getMapFragment(), new LatLng(21.0285, 105.8542)));
    }

    @Test
    public void customIntentDropsAPin() {
        // Coordinates travel as double extras named lat and lng under a custom action.
        MainActivity main = openMap(mainIntent().setAction("com.map.goong.v2.NK_CUSTOM_ACTION")
                .putExtra("lat", 21.03).putExtra("lng", 105.85));
        assertTrue(hasMarkerAt(main.getMapFragment(), new LatLng(21.03, 105.85)));
    }

    @Test
    public void routeLinkOpensThePlannerWithItsDestination() {
        // The link carries lat, lon, locationName and vehicleType; only the name is checked,
        // through AppHost.describe's text dump of the view tree.
        MainActivity main = openMap(mainIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(
                "https://links.example/ixrefen-ios/navigation?lat=21.0245&lon=105.8412&locationName=Station&vehicleType=car")));
        // the planner fills its destination after an Rx timer, which counts real time
        TestWait.until(() -> AppHost.describe(main).contains("text: Station"));
        // After the wait, the app must also be in route-search mode.
        assertTrue(IxrefenApplication.getInstance().isRouteSearching());
        assertTrue(AppHost.describe(main).contains("text: Station"));
    }
}

/*
 * Shared helpers for the route tests, plus one end-to-end test. openMapAtTheLake launches
 * MainActivity with location permissions and hands the app a GPS fix at LAKE. directions() filters
 * the backend's log of served requests down to Direction calls, and waitFor asserts that a
 * condition holds within a time limit. find searches fragments recursively. startSimulatedDrive
 * chains these: it routes to STATION, opens the fastest option and starts the simulation, then
 * waits for positions from the mocking provider away from the lake.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.ixrefen.v2.map.TestWait;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.routedetails.RouteDetailFragment;
import com.ixrefen.v2.map.ui.routing.RoutingFragment;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * LAKE is where the GPS fix is placed and STATION the destination; RoutePlannerTest expects
     * STATION's coordinates in the request's destination parameter.
     */
    static final LatLng LAKE = new LatLng(21.0287, 105.8522);
    static final LatLng STATION = new LatLng(21.0245, 105.8412);

    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    static void waitFor(BooleanSupplier condition, int seconds) {
        // Seconds become milliseconds as a long (5 gives 5000L), and a false result from
        // TestWait.holds fails the test.
        assertTrue(TestWait.holds(condition, seconds * 1000L));
    }

    /** Opens the map with a GPS fix at the lake (Robolectric's location manager stands in for GPS). */
    public static MainActivity openMapAtTheLake() {
        // AppHost.launch grants only normal-level permissions, so the dangerous location
        // permissions are granted here before launch.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets the launched activity settle before the fix is delivered.
        AppHost.idle(1000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAKE.getLatitude());
        fix.setLongitude(LAKE.getLongitude());
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).simulateLocation(fix);
        AppHost.idle(1500);
        // the map's LocationEngine does not pick the shadowed LocationManager fix up here: hand it over as a fix
        LocationHelper.getInstance().updateLocation(fix);
        return main;
    }

    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // Starts from the activity's top-level fragments.
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The requests the backend served that start with the prefix, oldest first. */
    public static List<String> served(String prefix) {
        List<String> out = new ArrayList<>();
        // Builds a new list on each call, so callers can keep size() snapshots; the prefix holds
        // method and path, so query parameters follow it.
        for (String s : AppHost.backend().state.served) if (s.startsWith(prefix)) out.add(s);
        return out;
    }

    static List<String> directions() {
        return served("GET /rsapi/Direction");
    }

    @Test
    public void routeHereComputesRoutesAndSimulateDrivesAlongTheRoute() {
        startSimulatedDrive();
    }

    static MainActivity startSimulatedDrive() {
        MainActivity main = openMapAtTheLake();
        // The fix handed over in openMapAtTheLake must be registered before the route is
        // requested.
        assertTrue(LocationHelper.getInstance().getLastLocation() != null);
        EventBus.getDefault().post(new RouteEvent.Builder().setDestination(STATION).build());
        AppHost.idle(500);
        // The route search must have started within 500 ms of the event.
        assertTrue(IxrefenApplication.getInstance().isRouteSearching());
        waitFor(() -> !directions().isEmpty(), 5);
        waitFor(() -> !main.getMapFragment().mapboxMap.getPolylines().isEmpty(), 5);
        RouteDetailFragment detail = find(main, RouteDetailFragment.class);
        // The fastest option is selected before its instruction list is checked for at least one
        // step.
        detail.getView().findViewById(R.id.viewFastest).performClick();
        AppHost.idle(300);
        assertTrue(detail.getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerViewInstruction)
                .getAdapter().getItemCount() > 0);
        // Simulate must bring up a RoutingFragment after the app's delays.
        detail.getView().findViewById(R.id.btnSimulate).performClick();
        AppHost.idle(1500);
        assertTrue(find(main, RoutingFragment.class) != null);
        // the map starts the navigation after its 1 s (real-time) location refresh timer
        waitFor(() -> NavigationManager.getInstance().isNavigating(), 5);
        // Positions from the simulation carry the MockingLocation provider, so this waits until
        // the simulated drive has replaced the GPS fix.
        waitFor(() -> "MockingLocation".equals(LocationHelper.getInstance().getLastLocation().getProvider()), 5);
        Location driven = LocationHelper.getInstance().getLastLocation();
        // More than 5 m from LAKE shows the simulated vehicle actually moved.
        assertTrue(new LatLng(driven).distanceTo(LAKE) > 5);
        return main;
    }
}

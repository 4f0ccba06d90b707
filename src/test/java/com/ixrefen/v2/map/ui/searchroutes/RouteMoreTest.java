/*
 * Robolectric tests of simulated navigation: from the map at the lake, a route is requested by
 * posting a RouteEvent on the default EventBus, the fastest option is chosen and simulated, and
 * the tests then check arrival with its trip summary, the voice toggle and closing the navigation.
 * simulate builds on routeTo, which asks for the route and waits until it is drawn; simulate then
 * waits until the navigation manager reports navigating.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.directions;
import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.find;
import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.ui.routedetails.RouteDetailFragment;
import com.ixrefen.v2.map.ui.route_finish.FinishFragment;
import com.ixrefen.v2.map.ui.routing.RoutingFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RouteMoreTest {
    /** about 200 m north of the lake: a short drive. */
    private static final LatLng NEAR = new LatLng(21.0305, 105.8522);

    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /** The planner asked for a route to the destination (the map at the lake). */
    private static MainActivity routeTo(LatLng destination) {
        MainActivity main = RouteTest.openMapAtTheLake();
        askRoute(main, destination);
        return main;
    }

    private static void askRoute(MainActivity main, LatLng destination) {
        // The directions count is taken first so the wait can spot the new request, and the drawn
        // polyline then shows that the reply was used.
        int before = directions().size();
        EventBus.getDefault().post(new RouteEvent.Builder().setDestination(destination).build());
        waitFor(() -> directions().size() > before, 5);
        waitFor(() -> !main.getMapFragment().mapboxMap.getPolylines().isEmpty(), 5);
    }

    private static MainActivity simulate(LatLng destination) {
        MainActivity main = routeTo(destination);
        RouteDetailFragment detail = find(main, RouteDetailFragment.class);
        // viewFastest selects that route before btnSimulate starts a simulated drive along it.
        detail.getView().findViewById(R.id.viewFastest).performClick();
        AppHost.idle(300);
        detail.getView().findViewById(R.id.btnSimulate).performClick();
        AppHost.idle(1500);
        waitFor(() -> NavigationManager.getInstance().isNavigating(), 5);
        return main;
    }

    @Test
    public void theSimulatedDriveArrivesAndShowsTheTripSummary() {
        MainActivity main = simulate(NEAR);
        // Even the short drive to NEAR gets a long wait, up to 40, before the finish screen
        // appears and navigation has stopped.
        waitFor(() -> find(main, FinishFragment.class) != null, 40);
        assertFalse(NavigationManager.getInstance().isNavigating());
        View finish = find(main, FinishFragment.class).getView();
        // Idles so the summary fields are filled before they are read.
        AppHost.idle(2000);
        for (int id : new int[]{R.id.tvLocation, R.id.tvDestination})
            assertFalse(((TextView) finish.findViewById(id)).getText().toString().isEmpty());
        for (int id : new int[]{R.id.viewTotalTime, R.id.viewTotalDistance})
            assertFalse(((TextView) finish.findViewById(id).findViewById(R.id.tvTop)).getText().toString().isEmpty());
    }

    @Test
    public void voiceIsSwitchedOnAndOffWhileNavigating() {
        // Sound starts on, so the first click must turn it off and the second turn it back on.
        IxrefenApplication.getInstance().getPreferences().setSoundOn(true);
        MainActivity main = simulate(RouteTest.STATION);
        View voice = find(main, RoutingFragment.class).getView().findViewById(R.id.ivVoice);
        voice.performClick();
        assertFalse(IxrefenApplication.getInstance().getPreferences().isSoundOn());
        AppHost.idle(1000);
        voice.performClick();
        assertTrue(IxrefenApplication.getInstance().getPreferences().isSoundOn());
    }

    @Test
    public void closeEndsTheNavigation() {
        MainActivity main = simulate(RouteTest.STATION);
        RoutingFragment routing = find(main, RoutingFragment.class);
        assertNotNull(routing);
        // Closing removes the routing screen after idling, while the navigation flag is polled
        // until it clears.
        routing.getView().findViewById(R.id.btn_close).performClick();
        AppHost.idle(1000);
        assertNull(find(main, RoutingFragment.class));
        waitFor(() -> !NavigationManager.getInstance().isNavigating(), 5);
    }
}

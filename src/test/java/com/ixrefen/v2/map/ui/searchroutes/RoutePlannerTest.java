/*
 * Runs the route planner of MainActivity end to end under Robolectric against the backend
 * replacement that AppHost starts. Each check reads the Direction requests the app sends, through
 * RouteTest.directions(), and what the planner, map and route detail show. Each test opens the map
 * with a GPS fix at the lake, then changes the vehicle, history, picked places, home shortcut or
 * route option, and waits with RouteTest.waitFor for the next request or view state. The planner
 * ignores a search within one real second of the last, so pause() comes before each action meant
 * to cause a new request. close() destroys every launched activity after each test, so no activity
 * is left running into the next.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.directions;
import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.find;
import static com.ixrefen.v2.map.ui.searchroutes.RouteTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.adapter.BaseListAdapter;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.Instruction;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.ui.routedetails.RouteDetailFragment;
import com.ixrefen.v2.map.ui.selectlocation.SelectLocationActivity;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RoutePlannerTest {

    /**
     * AppHost.backend() starts the server only on its first call and sets ixrefen.backend, so this
     * must run before the first activity launches.
     */
    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Returns "" when nothing has been served yet, so a contains() check inside waitFor just stays
     * false instead of failing on an empty list.
     */
    private static String lastDirection() {
        List<String> all = directions();
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    /** The planner refuses a new search within 1 s (real time) of the last one. */
    private static void pause() {
        // Sleeps on the real clock rather than idling the looper, because the planner's guard is
        // measured in real time; 1100 ms leaves 100 ms of margin over the 1 s limit, and an
        // interrupt only cuts the pause short.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException ignored) {
        }
    }

    private static RouteSearchingView planner(MainActivity main) {
        return main.findViewById(R.id.routeSearchingView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainActivity routeToTheStation() {
        MainActivity main = RouteTest.openMapAtTheLake();
        // The count is taken before posting, so only a request caused by this event satisfies the
        // first wait.
        int before = directions().size();
        EventBus.getDefault().post(new RouteEvent.Builder().setDestination(RouteTest.STATION).build());
        waitFor(() -> directions().size() > before, 5);
        // Also waits for a drawn polyline, so callers start from a route that is both requested
        // and shown.
        waitFor(() -> !main.getMapFragment().mapboxMap.getPolylines().isEmpty(), 5);
        return main;
    }

    /** Taps the field, picks the place named by the query in SelectLocationActivity and hands the result back. */
    private static void pick(MainActivity main, View field, String query) {
        field.performClick();
        // The click starts SelectLocationActivity for a result; the captured intent launches the
        // chooser and is needed again by receiveResult to route the answer back.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        SelectLocationActivity chooser = (SelectLocationActivity) AppHost.launch(request.intent);
        TextView input = chooser.findViewById(R.id.textSearch);
        input.setText(query);
        RecyclerView list = chooser.findViewById(R.id.recyclerView);
        // A HistoryAdapter, or an adapter with no items, does not count, so the tap below hits the
        // first row of a non-history list rather than a history row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && !(list.getAdapter() instanceof com.ixrefen.v2.map.adapter.HistoryAdapter), 5);
        tap(chooser.getWindow().getDecorView(), list, 0);
        // The row click finishes the chooser, and only then are its result code and intent set for
        // handing back.
        waitFor(chooser::isFinishing, 5);
        Shadows.shadowOf(main).receiveResult(request.intent, Shadows.shadowOf(chooser).getResultCode(),
                Shadows.shadowOf(chooser).getResultIntent());
        // Lets MainActivity handle the result and run posted UI work before the caller reads the
        // fields.
        AppHost.idle(300);
    }

    private static void tap(View root, RecyclerView list, int position) {
        // A RecyclerView creates its view holders during layout, so the window is measured and
        // laid out at 480x800 first; without this findViewHolderForAdapterPosition has no holder
        // to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void vehicleTabsSaveTheVehicleAndAskTheRouteAgain() {
        // Starting from Car, the first request must carry vehicle=car; each tab must then store
        // its vehicle in settings at once (asserted before any idle) and cause a new request with
        // the matching parameter.
        IxrefenApplication.getInstance().getAppSettings().setVehicleType(VehicleType.Car);
        MainActivity main = routeToTheStation();
        assertTrue(lastDirection(), lastDirection().contains("vehicle=car"));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Without the pause, the tab's re-query would fall inside the planner's 1 s guard and be
        // dropped.
        pause();
        tabs.getTabAt(1).select();
        assertEquals(VehicleType.Bike, IxrefenApplication.getInstance().getAppSettings().getVehicleType());
        waitFor(() -> lastDirection().contains("vehicle=bike"), 5);
        pause();
        tabs.getTabAt(3).select();
        assertEquals(VehicleType.Taxi, IxrefenApplication.getInstance().getAppSettings().getVehicleType());
        waitFor(() -> lastDirection().contains("vehicle=taxi"), 5);
    }

    @Test
    public void aComputedRouteIsKeptInTheHistoryReplayedAndCleared() {
        // Clears stored history first, so the route computed below is the only history row and the
        // count of 1 holds.
        ObjectBoxLocationStore.peekInstance().clearSelectionAndRouteHistory();
        MainActivity main = routeToTheStation();
        RouteSearchingView planner = planner(main);
        // Going back must remove the route polylines at once, before any idle.
        planner.findViewById(R.id.back_button).performClick();
        assertTrue(main.getMapFragment().mapboxMap.getPolylines().isEmpty());
        pause(); // the planner hides after a 300 ms (real-time) timer
        AppHost.idle(1000);
        assertEquals(View.GONE, planner.getVisibility());
        // Reopening the planner starts with an empty destination, so a filled tvTo later shows the
        // history replay set it.
        main.findViewById(R.id.viewNavi).performClick();
        AppHost.idle(500);
        assertEquals("", text(planner, R.id.tvTo));
        RecyclerView history = planner.findViewById(R.id.recyclerViewHistory);
        // The history list fills asynchronously, hence the wait rather than a direct count.
        waitFor(() -> history.getAdapter().getItemCount() == 1, 5);
        int before = directions().size();
        pause();
        tap(main.getWindow().getDecorView(), history, 0);
        waitFor(() -> directions().size() > before, 5);
        // The replayed request must target STATION's coordinates, with the comma URL-encoded as
        // %2C.
        assertTrue(lastDirection(), lastDirection().contains("destination=21.0245%2C105.8412"));
        waitFor(() -> !main.getMapFragment().mapboxMap.getPolylines().isEmpty(), 5);
        assertNotEquals("", text(planner, R.id.tvTo));
        // Delete opens a MaterialDialog; confirming with its positive button must empty both the
        // adapter and the stored history, read synchronously with blockingGet.
        planner.findViewById(R.id.tvDeleteHistory).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle(300);
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(ObjectBoxLocationStore.peekInstance().observeRouteSearchingHistory().blockingGet().isEmpty());
    }

    @Test
    public void fromToAndAStopArePickedAndTheRouteGoesThroughThem() {
        // The planner is opened with viewNavi without a prior route, so origin, destination and
        // stop all come from picks.
        MainActivity main = RouteTest.openMapAtTheLake();
        main.findViewById(R.id.viewNavi).performClick();
        AppHost.idle(500);
        RouteSearchingView planner = planner(main);
        pick(main, planner.findViewById(R.id.viewFrom), "Nhà thờ Lớn");
        assertTrue(text(planner, R.id.tvFrom).startsWith("Nhà thờ Lớn"));
        pick(main, planner.findViewById(R.id.viewTo), "Ga Hà Nội");
        assertTrue(text(planner, R.id.tvTo).startsWith("Ga Hà Nội"));
        // The query must hold origin before destination, with the coordinates of the two picked
        // places.
        waitFor(() -> lastDirection().contains("origin=21.0288%2C105.849&destination=21.0245%2C105.8412"), 5);
        // Adding a stop creates one empty row in viewMiddleLocation, which the next pick fills.
        planner.findViewById(R.id.ivAddMiddleLocation).performClick();
        ViewGroup stops = planner.findViewById(R.id.viewMiddleLocation);
        assertEquals(1, stops.getChildCount());
        // Taken before the pause and pick, so only the request caused by the stop satisfies the
        // wait below.
        int before = directions().size();
        pause();
        pick(main, stops.getChildAt(0), "Văn Miếu");
        assertTrue(text(stops.getChildAt(0), R.id.tvName).startsWith("Văn Miếu"));
        waitFor(() -> directions().size() > before, 5);
        LatLng stop = new LatLng(21.0277, 105.8355);
        waitFor(() -> {
            for (Marker m : main.getMapFragment().mapboxMap.getMarkers())
                if ("MID_LOC".equals(m.getSnippet()) && m.getPosition().distanceTo(stop) < 1) return true;
            return false;
        }, 5);
        // Baseline for the removal: dropping the stop must cause one more request.
        int withStop = directions().size();
        pause();
        stops.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        AppHost.idle(300);
        assertEquals(0, stops.getChildCount());
        waitFor(() -> directions().size() > withStop, 5);
    }

    @Test
    public void aSetHomeShortcutShowsItsAddressAndRoutesThere() {
        // Leaves exactly one saved location, of type Home stored by ordinal, so the home shortcut
        // shows this address.
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().removeAll();
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(new SavedLocation(null, null, "Nhà", "5 Lý Thái Tổ",
                21.03, 105.855, System.currentTimeMillis(), AddressType.Home.ordinal(), false));
        MainActivity main = RouteTest.openMapAtTheLake();
        main.findViewById(R.id.viewNavi).performClick();
        AppHost.idle(500);
        RouteSearchingView planner = planner(main);
        assertEquals("5 Lý Thái Tổ", text(planner, R.id.tvAddHomeAddress));
        // Tapping the shortcut must put the address in tvTo and request a route to its
        // coordinates.
        planner.findViewById(R.id.viewHomeLocation).performClick();
        assertEquals("5 Lý Thái Tổ", text(planner, R.id.tvTo));
        waitFor(() -> lastDirection().contains("destination=21.03%2C105.855"), 5);
    }

    @Test
    public void threeOptionsShowTimeAndDistanceAndAnotherOptionListsItsSteps() {
        // Each of the three option views must be visible with non-empty time and distance texts.
        MainActivity main = routeToTheStation();
        View detail = find(main, RouteDetailFragment.class).getView();
        // Lets the detail fragment fill its views after the route arrives.
        AppHost.idle(300);
        for (int id : new int[]{R.id.viewFastest, R.id.view2nd, R.id.view3rd}) {
            View option = detail.findViewById(id);
            assertEquals(View.VISIBLE, option.getVisibility());
            assertTrue(text(option, R.id.tv_route_time).length() > 0);
            assertTrue(text(option, R.id.tv_route_distance).length() > 0);
        }
        RecyclerView steps = detail.findViewById(R.id.recyclerViewInstruction);
        // The fastest option's steps are captured as text, so choosing the second option must mark
        // it selected and show a different, non-empty list.
        String fastest = steps(steps);
        detail.findViewById(R.id.view2nd).performClick();
        AppHost.idle(300);
        assertTrue(detail.findViewById(R.id.view2nd).isSelected());
        assertTrue(steps.getAdapter().getItemCount() > 0);
        assertNotEquals(fastest, steps(steps));
    }

    /**
     * Joins each instruction's road and description, one line per step, so two lists compare as
     * single strings; an empty list gives "".
     */
    private static String steps(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        @SuppressWarnings("unchecked")
        BaseListAdapter<Instruction> adapter = (BaseListAdapter<Instruction>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) out.append(adapter.getItem(i).road).append(adapter.getItem(i).description).append('\n');
        return out.toString();
    }
}

/*
 * Robolectric tests that drive the add-a-place forms and some search and point-chooser screens
 * from start to finish against the backend reached through AppHost. Most tests log in and open a
 * form through AddPlaceTest.openForm with a place-type row. They fill the form and hand the
 * activity, form and user to send, which clicks send, waits for the screen to finish with the
 * success toast and reads back the marker the backend holds for that user. The remaining tests
 * launch MainActivity themselves and check which fragment or map marker appears. AppHost.closeAll
 * runs after every test.
 */
package com.ixrefen.v2.map.ui.add_option;

import static com.ixrefen.v2.map.ui.report_traffic_info.ReportTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.adapter.HistoryAdapter;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationFragment;
import com.ixrefen.v2.map.ui.search.SearchFragment;
import com.ixrefen.v2.map.ui.searchroutes.RouteTest;
import com.ixrefen.v2.map.ui.selectlocation.SelectLocationActivity;
import com.ixrefen.v2.map.ui.selectlocation.inmap.PickInMapFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceMoreTest {
    @BeforeClass
    public static void replacements() {
        // Runs once before any test of the class; the returned backend is not kept here, and tests
        // reach it again through AppHost.backend().
        AppHost.backend();
    }

    @After
    public void close() {
        // JUnit runs this after every test, including one that failed.
        AppHost.closeAll();
    }

    /** Sends the form; answers the backend's marker of the user once the screen closed with a toast. */
    static State.Marker send(AddOptionActivity add, BaseAddOptionFragment form, State.User user) {
        // Fails here, before the wait below, if the form still counts as incomplete.
        assertTrue(form.btSend.isEnabled());
        form.btSend.performClick();
        // The activity finishing marks the end of the send; the toast is checked only after it.
        await(add::isFinishing);
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        State.Marker marker = null;
        // Scans every stored marker and keeps the last whose userId matches, so the result is null
        // when the user has none and callers' field reads then throw.
        for (State.Marker m : AppHost.backend().state.markers.values()) if (m.userId == user.id) marker = m;
        return marker;
    }

    /**
     * Row 2 of the type list opens the ATM form; send stays off until a bank is typed, and the
     * backend must store code ATM with the bank as the name.
     */
    @Test
    public void atmIsRefusedWithoutABankThenAdded() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionAtmFragment form = (AddOptionAtmFragment) AddPlaceTest.openForm(add, 2);
        assertFalse(form.btSend.isEnabled());
        form.inputViewBank.setTextInput("Vietcombank");
        // Lets the text change reach the form before the send button is checked.
        AppHost.idle(100);
        State.Marker marker = send(add[0], form, user);
        assertEquals("ATM", marker.code);
        assertEquals("Vietcombank", marker.name);
    }

    /**
     * Row 3 opens the gas-station form; the E95 layout is looked up through the activity, and
     * choosing it must reach the backend as look type E5 on a marker with code XD.
     */
    @Test
    public void gasStationSendsTheChosenFuels() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionGasFragment form = (AddOptionGasFragment) AddPlaceTest.openForm(add, 3);
        add[0].findViewById(R.id.layout_gas_e95).performClick();
        AppHost.idle(100);
        State.Marker marker = send(add[0], form, user);
        assertEquals("XD", marker.code);
        assertEquals("E5", marker.lookType);
    }

    /**
     * Row 0 opens the road form; a name alone leaves send off until the end point is chosen. The
     * start comes from the pin point openForm used, so it is checked only to 1e-3, while the end
     * must match the chosen coordinates to 1e-6.
     */
    @Test
    public void roadIsSentWithItsTwoEnds() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionRoadFragment form = (AddOptionRoadFragment) AddPlaceTest.openForm(add, 0);
        form.inputViewRoadName.setTextInput("Ngõ Huế");
        AppHost.idle(100);
        assertFalse(form.btSend.isEnabled());
        // Tapping the end address opens a point chooser, which ReportTest.choosePoint answers with
        // 21.0262, 105.8538.
        form.addressViewEnd.findViewById(R.id.tv_address).performClick();
        ReportTest.choosePoint(add[0], new LatLng(21.0262, 105.8538));
        // The button turns on only after the chosen end is back in the form, which can take
        // several loop passes.
        await(form.btSend::isEnabled);
        State.Marker marker = send(add[0], form, user);
        assertEquals("SUGGESTION", marker.code);
        assertEquals("Ngõ Huế", marker.name);
        assertEquals(ReportTest.POINT.getLatitude(), marker.request.get("start_point_lat").getAsDouble(), 1e-3);
        assertEquals(21.0262, marker.request.get("end_point_lat").getAsDouble(), 1e-6);
        assertEquals(105.8538, marker.request.get("end_point_lng").getAsDouble(), 1e-6);
    }

    /**
     * Row 4 opens the location form, whose name is filled through a search lookup screen instead
     * of typed, and whose owner switch must arrive as creater_is_owner true.
     */
    @Test
    public void placeIsNamedThroughTheLookupAndSentWithItsKind() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionLocationFragment form = (AddOptionLocationFragment) AddPlaceTest.openForm(add, 4);
        assertFalse(form.btSend.isEnabled());
        form.inputViewLocationName.findViewById(R.id.tv_click_to_search).performClick();
        AppHost.idle(500);
        // The lookup is a child fragment in fragmentChildContainer of the same activity.
        SearchAddOptionFragment lookup = (SearchAddOptionFragment) add[0].getSupportFragmentManager().findFragmentById(R.id.fragmentChildContainer);
        lookup.edSearch.setText("Tràng Tiền");
        // Typing must bring suggestions, served by POST /search/Location/Suggest; the IME search
        // action must then reach POST /search/Location/Search.
        await(() -> lookup.recMarker.getAdapter().getItemCount() > 0);
        assertFalse(RouteTest.served("POST /search/Location/Suggest").isEmpty());
        lookup.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !RouteTest.served("POST /search/Location/Search").isEmpty());
        // Continue hands the searched text back to the form's name field.
        lookup.tvContinue.performClick();
        AppHost.idle(500);
        assertEquals("Tràng Tiền", form.inputViewLocationName.getTextInput());
        add[0].findViewById(R.id.layout_choose_type).performClick();
        AppHost.idle(500);
        // Row 3 of the place-kind list must be the one labelled Ăn uống.
        AddPlaceTest.tapRow(add[0].findViewById(R.id.recycler_type_location), 3);
        assertEquals("Ăn uống", form.tvTypeName.getText().toString());
        form.switchView.findViewById(R.id.sw_switch).performClick();
        AppHost.idle(1000);
        State.Marker marker = send(add[0], form, user);
        assertEquals("SUGGESTION", marker.code);
        assertEquals("Tràng Tiền", marker.name);
        assertTrue(marker.request.get("creater_is_owner").getAsBoolean());
    }

    /**
     * Checks that the point moved to in the map picker is sent with its own address, while the
     * reverse geocode for the first pin answers later.
     */
    @Test
    public void pointMovedInThePickerIsSent() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionAtmFragment form = (AddOptionAtmFragment) AddPlaceTest.openForm(add, 2);
        form.inputViewBank.setTextInput("BIDV");
        synchronized (AppHost.backend().state) { // the first pin's lookup is held at the server till the moved point's is asked too
            add[0].findViewById(R.id.tv_address).performClick();
            AppHost.idle(500);
            ((AddOptionMapFragment) add[0].getSupportFragmentManager().findFragmentById(R.id.fragmentChildContainer))
                    .mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(21.0262, 105.8538)));
            // Used as a 500 ms pause with the monitor still held.
            TestWait.holds(() -> false, 500);
        }
        // Once the monitor is released, the geocode request for the moved point must be served.
        await(() -> !RouteTest.served("GET /rsapi/Geocode?latlng=21.0262").isEmpty());
        TestWait.holds(() -> false, 500); // the first pin's answer is in too
        // Confirms the picked point and returns to the form.
        add[0].findViewById(R.id.bt_choose_location).performClick();
        await(form.btSend::isEnabled);
        State.Marker marker = send(add[0], form, user);
        assertEquals(21.0262, marker.lat, 1e-6);
        assertEquals(105.8538, marker.lng, 1e-6);
        // The expected address is the first result's description from the backend's own
        // reverseGeocode of the moved point.
        assertEquals(AppHost.backend().geo.reverseGeocode(21.0262, 105.8538).getAsJsonArray("results").get(0)
                .getAsJsonObject().get("description").getAsString(), marker.address); // not the first pin's
    }

    /**
     * Fills three image slots in turn through the media picker, then checks that each uploaded
     * image's file name is a key of the backend's photos.
     */
    @Test
    public void upToThreePhotosAreUploaded() {
        State.User user = ReportTest.login();
        ReportTest.putImageInMediaStore();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionAtmFragment form = (AddOptionAtmFragment) AddPlaceTest.openForm(add, 2);
        form.inputViewBank.setTextInput("ACB");
        ViewGroup slots = form.mAddImageView.findViewById(R.id.layout_add_image_normal);
        for (int i = 0; i < 3; i++) {
            // An effectively final copy for the lambda; the loop counter itself cannot be
            // captured.
            int n = i + 1;
            slots.getChildAt(i).performClick();
            ReportTest.pickFirstImage(add[0]);
            // The count must reach n before the next slot is tapped by index.
            await(() -> form.mAddImageView.getImageBitmaps().size() == n);
        }
        // Still three children after three picks: the slot row does not grow past three.
        assertEquals(3, slots.getChildCount());
        State.Marker marker = send(add[0], form, user);
        assertEquals(3, marker.images.size());
        for (State.Image image : marker.images) {
            // The key is the text after the last '/', e.g. a URL ending in /p1.jpg gives p1.jpg.
            assertTrue(AppHost.backend().state.photos.containsKey(image.url.substring(image.url.lastIndexOf('/') + 1)));
        }
    }

    /**
     * Seeds a saved location in the ObjectBox store, opens search with an empty query and taps
     * that entry in the history list; a map marker within 1 m of the point must appear and the
     * search fragment must be gone.
     */
    @Test
    public void savedEntryOfTheEmptySearchDropsItsPin() {
        LatLng point = new LatLng(21.0368, 105.8342);
        ObjectBoxLocationStore.getInstance(RuntimeEnvironment.getApplication()).getSavedLocationBox()
                .put(new SavedLocation(null, null, "Lăng Bác", "Hùng Vương, Ba Đình", point.getLatitude(),
                        point.getLongitude(), System.currentTimeMillis(), 1, false));
        // Set before MainActivity launches, as openPointChooser does too.
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        main.findViewById(R.id.toolBarSearch).performClick();
        AppHost.idle(500);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.pop_content).getView().findViewById(R.id.recyclerView);
        // A one-element array so the lambda below can store the found row; -1 means not found yet.
        int[] row = {-1};
        await(() -> {
            // The list can hold another adapter at first; only a HistoryAdapter is searched.
            if (!(list.getAdapter() instanceof HistoryAdapter)) return false;
            HistoryAdapter history = (HistoryAdapter) list.getAdapter();
            for (int i = 0; i < history.getItemCount(); i++) {
                // Keeps the last matching index when several rows match.
                if (history.getItem(i) instanceof SavedLocation && "Lăng Bác".equals(((SavedLocation) history.getItem(i)).getName())) row[0] = i;
            }
            return row[0] >= 0;
        });
        View root = main.getWindow().getDecorView();
        // Measuring and laying out the decor view at 480 x 800 gives the RecyclerView a size, so
        // it can bind view holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        list.scrollToPosition(row[0]);
        // A second layout after the scroll binds the target row; without it
        // findViewHolderForAdapterPosition can return null and the click throws.
        root.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        await(() -> {
            // distanceTo is in metres, so under 1 means a pin sits on the saved point.
            for (Marker m : main.getMapFragment().mapboxMap.getMarkers()) if (m.getPosition().distanceTo(point) < 1) return true;
            return false;
        });
        AppHost.idle(300);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.pop_content) instanceof SearchFragment);
    }

    /** The route planner's "from" field opens the point chooser (search with its other choices). */
    static SelectLocationActivity openPointChooser() {
        // viewNavi opens the route planner and its viewFrom field starts the chooser, which
        // AppHost.follow(main) returns; the cast fails if another activity was started.
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        main.findViewById(R.id.viewNavi).performClick();
        AppHost.idle(500);
        main.findViewById(R.id.viewFrom).performClick();
        SelectLocationActivity chooser = (SelectLocationActivity) AppHost.follow(main);
        AppHost.idle(500);
        return chooser;
    }

    @Test
    public void pickInMapOpensTheMapPicker() {
        SelectLocationActivity chooser = openPointChooser();
        chooser.findViewById(R.id.viewPickInMap).performClick();
        AppHost.idle(500);
        // The description is also the assertion message, so a failure shows which fragments the
        // chooser held.
        assertTrue(AppHost.describe(chooser), AppHost.describe(chooser).contains(PickInMapFragment.class.getName()));
    }

    @Test
    public void savedPlacesOpensTheSavedList() {
        SelectLocationActivity chooser = openPointChooser();
        chooser.findViewById(R.id.viewSavedLocation).performClick();
        AppHost.idle(500);
        assertTrue(AppHost.describe(chooser), AppHost.describe(chooser).contains(SavedLocationFragment.class.getName()));
    }
}

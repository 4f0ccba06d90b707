/*
 * Robolectric tests for the signed-in user's saved places: the list screen with its per-row
 * options dialog (edit and delete), the card opened from a saved-place marker on the map (delete,
 * edit, share, route), and the right-menu switch that shows or hides saved-place markers. Each
 * test seeds one place both in the backend stub's state and in the local ObjectBox store. It then
 * drives the UI by clicks and idling, and polls the stub state, the local box or the map until the
 * expected change appears. The static main array carries the launched activity from the helpers to
 * the tests, and close runs after each test.
 */
package com.ixrefen.v2.map.ui.saved_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.map.saved_loaction_info.SavedLocationInfoFragment;
import com.ixrefen.v2.map.ui.markerdetail.PlaceDetailTest;
import com.ixrefen.v2.map.ui.rightmenu.RightMenuFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SavedPlacesEditTest {
    /**
     * Backend stub state shared by all tests in the class; it holds the server-side saved places
     * and the sign-in tokens, and the assertions poll its maps.
     */
    private static State state;

    @BeforeClass
    public static void replacements() {
        state = AppHost.backend().state;
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /** A signed-in user's saved place on the server and in the local store (emptied first). */
    static SavedLocation seed(long userId, String address) {
        // Emptying the box first makes the seeded row the only local saved place; rowOf's count of
        // five and the delete test's count of zero depend on that.
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().removeAll();
        State.SavedPlace p = new State.SavedPlace();
        // The server id comes from the stub and is also written as the local row's idServer, which
        // links the two copies.
        p.id = state.newId();
        p.userId = userId;
        p.name = "saved";
        p.address = address;
        p.lat = 21.05;
        p.lng = 105.80;
        state.savedPlaces.put(p.id, p);
        // The local name differs from the server's "saved", and
        // savedPlaceCardEditPutsThePickedPlaceAndKeepsItAnOrdinaryPlace asserts that the server
        // name is still "saved" after an edit; the Normal type puts the place after the home and
        // work rows rather than in them.
        SavedLocation loc = new SavedLocation.Builder().withIdServer(p.id).withName("Nhà sách").withAddress(address)
                .withLat(p.lat).withLng(p.lng).withTime(System.currentTimeMillis())
                .withAddressType(AddressType.Normal.ordinal()).build();
        // put returns the ObjectBox id, and storing it on the object lets later code reload the
        // same row with get(loc.getId()); it also makes a second put update that row instead of
        // adding another.
        loc.setId(ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(loc));
        return loc;
    }

    /** Opens the list (signed in, one saved place) and returns the row of the place. */
    static RecyclerView.ViewHolder rowOf(SavedLocationFragment list, SavedLocation loc) {
        // Five items are the fixed rows checked in the first test (view type 1 at 0 and 3, home at
        // 1, work at 2) plus the one seeded place at 4; waiting for the count also waits out the
        // list's load.
        TestWait.until(() -> list.adapter.getItemCount() == 5);
        RecyclerView rv = list.recyclerView;
        // Scrolling and idling let the RecyclerView bind position 4, so that
        // findViewHolderForAdapterPosition finds a holder there.
        rv.scrollToPosition(4);
        AppHost.idle(300);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(4);
        // Confirms that row 4 is the seeded place; in the local-only test both server ids are
        // null, and the check still passes.
        assertEquals(loc.getIdServer(), list.adapter.getItem(4).getIdServer());
        return row;
    }

    /**
     * Holds the activity launched by openSavedPlaces or openMapWithPlace, so tests can reach its
     * fragment manager and map; each helper call overwrites it.
     */
    static MainActivity[] main = new MainActivity[1];

    /**
     * Opens the saved-places list, seeds one place at the given address for the signed-in user and
     * reloads the list, handing the seeded row back through out[0].
     */
    static SavedLocationFragment openWith(String address, SavedLocation[] out) {
        SavedLocationFragment list = SavedPlacesTest.openSavedPlaces(main);
        // seeds for the user openSavedPlaces signed in, then reloads the list
        long userId = state.tokens.get(IxrefenApplication.getInstance().getAppSettings().getToken());
        out[0] = seed(userId, address);
        new LoadLocationsTask(list).run();
        AppHost.idle(300);
        return list;
    }

    @Test
    public void listShowsHomeWorkThenOthersAndPickingOneShowsItOnTheMap() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationFragment list = openWith("12 Tràng Tiền", loc);
        RecyclerView.ViewHolder row = rowOf(list, loc[0]);
        // Rows 0 and 3 have view type 1 and home and work sit at 1 and 2, so the seeded Normal
        // place comes after them at 4.
        assertEquals(1, list.adapter.getItemViewType(0));
        assertEquals(AddressType.Home.ordinal(), (int) list.adapter.getItem(1).getAddressType());
        assertEquals(AddressType.Work.ordinal(), (int) list.adapter.getItem(2).getAddressType());
        assertEquals(1, list.adapter.getItemViewType(3));
        MapFragment map = main[0].getMapFragment();
        // Before the tap the camera is more than 0.01 degrees of longitude from the place, so the
        // checks below prove that the tap moved it.
        assertTrue(Math.abs(105.80 - map.mapboxMap.getCameraPosition().target.getLongitude()) > 0.01);
        row.itemView.performClick();
        AppHost.idle(1000);
        // the map centres the place a little above its middle (bottom offset for the card)
        assertEquals(21.05, map.mapboxMap.getCameraPosition().target.getLatitude(), 2e-3);
        // Longitude gets the tight 1e-4 tolerance because the card's bottom offset shifts only the
        // latitude, which the line above allows 2e-3.
        assertEquals(105.80, map.mapboxMap.getCameraPosition().target.getLongitude(), 1e-4);
    }

    @Test
    public void editFromTheOptionsDialogPutsTheNewPlaceToTheServer() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationFragment list = openWith("old address", loc);
        // iv_action on the row opens the options dialog, which is then the latest shown dialog.
        rowOf(list, loc[0]).itemView.findViewById(R.id.iv_action).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_location).performClick();
        AppHost.idle(1000);
        // Edit opens the point picker tagged AddOptionMapFragment; the test confirms it without
        // moving it, so it checks only that the address changed, not what it became.
        Fragment picker = main[0].getSupportFragmentManager().findFragmentByTag("AddOptionMapFragment");
        assertNotNull(picker);
        picker.getView().findViewById(R.id.bt_choose_location).performClick();
        // The server copy and the local copy are polled separately, and both must lose the old
        // address.
        TestWait.until(() -> !"old address".equals(state.savedPlaces.get(loc[0].getIdServer()).address));
        TestWait.until(() -> !"old address".equals(
                ObjectBoxLocationStore.peekInstance().getSavedLocationBox().get(loc[0].getId()).getAddress()));
    }

    @Test
    public void editOfAPlaceWithoutServerIdIsKeptLocally() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationFragment list = openWith("local address", loc);
        // Removing the server copy and nulling idServer turn the seeded place into a local-only
        // one; the put updates the existing row because its id is already set.
        state.savedPlaces.remove(loc[0].getIdServer());
        loc[0].setIdServer(null);
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(loc[0]);
        // Reloads the list so that it shows the row without a server id.
        new LoadLocationsTask(list).run();
        AppHost.idle(300);
        rowOf(list, loc[0]).itemView.findViewById(R.id.iv_action).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_location).performClick();
        AppHost.idle(1000);
        main[0].getSupportFragmentManager().findFragmentByTag("AddOptionMapFragment")
                .getView().findViewById(R.id.bt_choose_location).performClick();
        // Only the local store is checked, because the place has no server copy left to change.
        TestWait.until(() -> !"local address".equals(
                ObjectBoxLocationStore.peekInstance().getSavedLocationBox().get(loc[0].getId()).getAddress()));
    }

    @Test
    public void deleteAsksForConfirmationThenDeletesOnServerAndLocally() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationFragment list = openWith("to delete", loc);
        rowOf(list, loc[0]).itemView.findViewById(R.id.iv_action).performClick();
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        AppHost.idle(300);
        // Tapping delete only opens a confirmation dialog, so the server copy is still there at
        // this point.
        assertTrue(state.savedPlaces.containsKey(loc[0].getIdServer()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the positive button the place leaves the server, the list drops back to its four
        // fixed rows and the local box is empty.
        TestWait.until(() -> !state.savedPlaces.containsKey(loc[0].getIdServer()));
        TestWait.until(() -> list.adapter.getItemCount() == 4);
        assertEquals(0, ObjectBoxLocationStore.peekInstance().getSavedLocationBox().count());
    }

    /**
     * Returns the first map marker whose snippet is "saved_location", or null when the map shows
     * none; the tests use it to tell whether the saved-place layer is drawn.
     */
    static Marker savedMarker(MapFragment map) {
        for (Marker m : map.mapboxMap.getMarkers()) if ("saved_location".equals(m.getSnippet())) return m;
        return null;
    }

    /**
     * Signs in a fresh user (nanoTime keeps the name unique across tests), seeds one place for
     * that user and launches the map with the saved-place layer on or off.
     */
    static MapFragment openMapWithPlace(SavedLocation[] out, boolean layerOn) {
        State.User user = PlaceDetailTest.signIn("saved-edit-" + System.nanoTime());
        out[0] = seed(user.id, "card address");
        // The layer setting and the tutorial flag are written before the launch, so the activity
        // starts with them already set.
        IxrefenApplication.getInstance().getAppSettings().setShowSavedLocation(layerOn);
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        main[0] = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        return main[0].getMapFragment();
    }

    /** The map with one saved place; its marker tapped opens the saved-place card. */
    static SavedLocationInfoFragment openCard(SavedLocation[] loc) {
        MapFragment map = openMapWithPlace(loc, true);
        // The marker shows up only once the saved places are loaded, so the helper polls for it
        // before clicking.
        TestWait.until(() -> savedMarker(map) != null);
        map.onMarkerClick(savedMarker(map));
        AppHost.idle(500);
        SavedLocationInfoFragment card = (SavedLocationInfoFragment) main[0].getSupportFragmentManager().findFragmentByTag("markerInfo");
        assertNotNull(card);
        return card;
    }

    @Test
    public void savedPlaceCardDeletesThePlaceAndItsMarker() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationInfoFragment card = openCard(loc);
        card.getView().findViewById(R.id.viewDelete).performClick();
        // A single tap on viewDelete deletes, with no confirmation step as in the list, and the
        // place goes from the server, the local box and the map.
        TestWait.until(() -> !state.savedPlaces.containsKey(loc[0].getIdServer()));
        TestWait.until(() -> ObjectBoxLocationStore.peekInstance().getSavedLocationBox().count() == 0);
        assertEquals(null, savedMarker(main[0].getMapFragment()));
    }

    @Test
    public void savedPlaceCardEditPutsThePickedPlaceAndKeepsItAnOrdinaryPlace() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationInfoFragment card = openCard(loc);
        card.getView().findViewById(R.id.viewEdit).performClick();
        AppHost.idle(1000);
        Fragment picker = main[0].getSupportFragmentManager().findFragmentByTag("AddOptionMapFragment");
        assertNotNull(picker);
        picker.getView().findViewById(R.id.bt_choose_location).performClick();
        State.SavedPlace place = state.savedPlaces.get(loc[0].getIdServer());
        TestWait.until(() -> !"card address".equals(place.address));
        // The edit leaves the server name at "saved" even though the local row carries a different
        // name.
        assertEquals("saved", place.name);
        TestWait.until(() -> !"card address".equals(
                ObjectBoxLocationStore.peekInstance().getSavedLocationBox().get(loc[0].getId()).getAddress()));
    }

    @Test
    public void savedPlaceCardSharesItsPlace() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationInfoFragment card = openCard(loc);
        while (Shadows.shadowOf(main[0]).getNextStartedActivity() != null) ; // the map's permission requests
        // With the earlier started activities drained, the next recorded one must come from the
        // share tap.
        card.getView().findViewById(R.id.viewShare).performClick();
        TestWait.until(() -> Shadows.shadowOf(main[0]).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(main[0]).getNextStartedActivity();
        // The share goes through a chooser that wraps an ACTION_SEND intent carrying some text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedPlaceCardRoutesToThePlace() {
        SavedLocation[] loc = new SavedLocation[1];
        SavedLocationInfoFragment card = openCard(loc);
        // The flag starts false, so its change proves that the routing button started a route
        // search.
        assertFalse(IxrefenApplication.getInstance().isRouteSearching());
        card.getView().findViewById(R.id.btnRouting).performClick();
        TestWait.until(() -> IxrefenApplication.getInstance().isRouteSearching());
    }

    @Test
    public void layerSwitchShowsAndHidesSavedPlaceMarkers() {
        SavedLocation[] loc = new SavedLocation[1];
        MapFragment map = openMapWithPlace(loc, false);
        // Launched with the layer off, the map shows no saved-place marker.
        assertEquals(null, savedMarker(map));
        // iv_layer_map opens the right menu that holds the saved-location switch.
        main[0].findViewById(R.id.iv_layer_map).performClick();
        AppHost.idle(500);
        View sw = null;
        for (Fragment f : main[0].getSupportFragmentManager().getFragments())
            if (f instanceof RightMenuFragment) sw = f.getView().findViewById(R.id.sw_saved_location);
        // The first click turns the layer on and the marker appears; the second turns it off,
        // which both clears the setting and removes the marker.
        sw.performClick();
        TestWait.until(() -> savedMarker(map) != null);
        sw.performClick();
        AppHost.idle(500);
        assertFalse(IxrefenApplication.getInstance().getAppSettings().isShowSavedLocation());
        assertEquals(null, savedMarker(map));
    }
}

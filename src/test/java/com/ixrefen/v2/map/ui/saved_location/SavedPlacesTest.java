/*
 * Robolectric test that a signed-in user can add a saved place: it opens the saved-places list
 * from the map, picks a point, then checks that the place reaches both the backend stub and the
 * local ObjectBox store. openSavedPlaces is also the entry point for SavedPlacesEditTest, which
 * seeds its own places after calling it.
 */
package com.ixrefen.v2.map.ui.saved_location;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.ui.markerdetail.PlaceDetailTest;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {
    private static State state;

    @BeforeClass
    public static void replacements() {
        state = AppHost.backend().state;
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /** Signed in, opens the map's home/work/saved menu and its "saved" entry. */
    static SavedLocationFragment openSavedPlaces(MainActivity[] out) {
        // A token that is unique per call signs in a fresh user, so each test's saved places
        // belong to their own user.
        PlaceDetailTest.signIn("saved-places-token-" + System.nanoTime());
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        out[0] = main;
        // iv_saved_location opens a popup window, and its layout_saved_location entry then opens
        // the list, which is found by the fragment's simple class name.
        main.findViewById(R.id.iv_saved_location).performClick();
        AppHost.idle(200);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_saved_location).performClick();
        AppHost.idle(500);
        SavedLocationFragment list = (SavedLocationFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SavedLocationFragment.class.getSimpleName());
        assertNotNull(list);
        return list;
    }

    @Test
    public void addPicksAPointAndStoresItOnServerAndLocally() {
        MainActivity[] main = new MainActivity[1];
        SavedLocationFragment list = openSavedPlaces(main);
        int before = state.savedPlaces.size();
        list.getView().findViewById(R.id.layout_add_saved_location).performClick();
        AppHost.idle(1000);
        Fragment picker = main[0].getSupportFragmentManager().findFragmentByTag("AddOptionMapFragment");
        assertNotNull(picker);
        picker.getView().findViewById(R.id.bt_choose_location).performClick();
        // The server count must grow by exactly one from the size taken before the add.
        TestWait.until(() -> state.savedPlaces.size() == before + 1);
        // The test waits until the list's selectedLocation carries a server id, so that id can
        // then be read.
        TestWait.until(() -> list.selectedLocation.getIdServer() != null);
        long serverId = list.selectedLocation.getIdServer();
        assertTrue(state.savedPlaces.containsKey(serverId));
        boolean stored = false;
        for (SavedLocation saved : ObjectBoxLocationStore.peekInstance().getSavedLocationBox().getAll()) {
            // Comparing through Long.valueOf means rows whose idServer is null simply don't match.
            stored |= Long.valueOf(serverId).equals(saved.getIdServer());
        }
        assertTrue(stored);
    }
}

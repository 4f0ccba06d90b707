/*
 * Tests MapRepository, taken from the running application, against the test backend and against
 * the ObjectBox local store. Remote calls are checked by reading the backend's state directly:
 * users, saved places and served requests. Error handling is observed through ProfileActivity,
 * where a failed request shows the general error toast. User names get a nanoTime suffix, so each
 * test signs in a fresh user even though all tests share one backend state. The local-store test
 * clears the store before and after its checks, so its counts are exact.
 */
package com.ixrefen.v2.map.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.cache.RealtimeTest;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.RoutingRequest;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;
import com.ixrefen.v2.map.data.network.model.response.direction.DirectionResponse;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

/** The repository as the app joins it, against the backend replacement, and the local store. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private static BackendServer server;

    @BeforeClass
    public static void replacements() {
        // Kept so the tests can inspect the backend's state directly.
        server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    private static MapRepository repo() {
        return IxrefenApplication.getInstance().getRepository();
    }

    /** Signs in through the repository and keeps the token as LoginTokenObserver does. */
    private static String signIn(String who) {
        UserLoginRequest request = new UserLoginRequest();
        request.tokenGoogle = who;
        // Removing newlines and backslashes turns the escaped answer text into plain object text
        // that parses directly, for example {\"access_token\":\"abc\"} into
        // {"access_token":"abc"}.
        String result = repo().login(request).blockingFirst().replace("\n", "").replace("\\", "");
        String token = JsonParser.parseString(result).getAsJsonObject().get("access_token").getAsString();
        // The token is set on the repository so later repository calls go out signed in.
        repo().setToken(token);
        return token;
    }

    @Test
    public void signInThenUserInfo() {
        String token = signIn("repo-user-" + System.nanoTime());
        UserInfo info = repo().getCurrentUser().blockingFirst();
        // The server record is looked up by the same token to compare id and full name.
        State.User user = server.state.userByToken(token);
        assertEquals(user.id, info.id);
        assertEquals(user.fullName, info.fullName);
    }

    @Test
    public void savedPlaceIsAddedChangedAndDeleted() {
        signIn("repo-saver-" + System.nanoTime());
        // Coordinates are given as [lng, lat]; idServer is the id the backend assigned to the new
        // place.
        Long id = repo().addSavedLocation(new AddSavedLocationRequest("saved", Arrays.asList(105.85, 21.03), "Old street"))
                .blockingGet().idServer;
        assertEquals("Old street", server.state.savedPlaces.get(id).address);
        repo().changeSavedLocation(new ChangeSavedLocationRequest(id, "saved", Arrays.asList(105.86, 21.04), "New street"))
                .blockingGet();
        assertEquals("New street", server.state.savedPlaces.get(id).address);
        // The latitude 21.04 comes from the second list element, [105.86, 21.04].
        assertEquals(21.04, server.state.savedPlaces.get(id).lat, 1e-9);
        // The freshly signed-in user owns only this place, so the first page holds exactly one.
        assertEquals(1, repo().getSavedLocations(0, 10).blockingFirst().size());
        repo().deleteSavedLocation(id).blockingGet();
        assertFalse(server.state.savedPlaces.containsKey(id));
    }

    @Test
    public void markersInABox() {
        // The two LatLng corners bound the box checked below, from 21.0240 to 21.0300 in latitude
        // and 105.8500 to 105.8580 in longitude.
        List<MyMarker> markers = repo().getMarkersWithinBox(new MarkerRequest.MarkerWithinBoxRequest(50, 0, 16,
                Collections.emptyList(), new LatLng(21.0300, 105.8500), new LatLng(21.0240, 105.8580), true)).blockingFirst();
        assertFalse(markers.isEmpty());
        for (MyMarker m : markers) {
            // lngLat holds longitude first and latitude second.
            double lat = m.lngLat.get(1), lng = m.lngLat.get(0);
            assertTrue(lat >= 21.0240 && lat <= 21.0300 && lng >= 105.8500 && lng <= 105.8580);
        }
        // The backend's marker data must include this named place inside the box.
        assertTrue(markers.stream().anyMatch(m -> m.name.equals("Hồ Hoàn Kiếm")));
    }

    @Test
    public void routeBetweenTwoPoints() {
        DirectionResponse route = repo().getDirections(new RoutingRequest(new LatLng(21.0287, 105.8522),
                new LatLng(21.0380, 105.8497), true, true, "vi", VehicleType.Car, "fastest")).blockingFirst();
        assertFalse(route.getRoutes().isEmpty());
        // The route's distance must be over 1000, and at least one route must come back.
        assertTrue(route.getRoutes().get(0).getDistance() > 1000);
    }

    @Test
    public void errorAnswerAndRefusedTokenReachTheErrorPath() {
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_mess_general);
        // Stored user info is cleared before the first profile launch.
        IxrefenApplication.getInstance().getAppSettings().setUserInfo(null);
        UserInfo nobody = new UserInfo.Builder().id(987654321L).build();
        ShadowToast.reset();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("user_info", nobody));
        assertTrue(RealtimeTest.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        // The served log proves the error came from the get-about request for that unknown id.
        assertTrue(server.state.served.stream().anyMatch(s -> s.contains("get-about?id=987654321")));

        String token = signIn("repo-refused-" + System.nanoTime());
        UserInfo me = repo().getCurrentUser().blockingFirst();
        repo().setUserInfo(me);
        // Removing the token from backend state makes the server refuse a token the app still
        // holds.
        server.state.tokens.remove(token);
        // Closes the first profile before the second launch, and the toast is reset so only the
        // new toast counts.
        AppHost.closeAll();
        ShadowToast.reset();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("user_info", me));
        assertTrue(RealtimeTest.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void localStoreSavesQueriesAndRemoves() {
        ObjectBoxLocationStore store = ObjectBoxLocationStore.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first makes the counts below exact.
        repo().clearAll();
        // The entity is put with a null id, and the store must assign one, as the assertion on
        // getId checks.
        store.getSavedLocationBox().put(new SavedLocation(null, null, "Home", "1 Trang Tien", 21.02, 105.85, 1L, 1, false));
        List<SavedLocation> saved = repo().observeSavedLocations().blockingFirst();
        assertEquals(1, saved.size());
        assertNotNull(saved.get(0).getId());
        assertEquals("Home", saved.get(0).getName());

        repo().upsertSearchHistory("Pho").blockingFirst();
        // The same text in a different case updates the existing entry, so only one remains.
        repo().upsertSearchHistory("PHO").blockingFirst();
        List<SearchHistory> history = repo().observeSearchHistory().blockingFirst();
        assertEquals(1, history.size());

        repo().saveRouteSearchingHistory(new RouteSearchingHistory());
        assertEquals(1, repo().observeRouteSearchingHistory().blockingGet().size());
        // Clearing the selection and route history must empty the route history.
        repo().clearSelectionAndRouteHistory();
        assertTrue(repo().observeRouteSearchingHistory().blockingGet().isEmpty());

        // clearAll must empty both saved places and search history.
        repo().clearAll();
        assertTrue(repo().observeSavedLocations().blockingFirst().isEmpty());
        assertTrue(repo().observeSearchHistory().blockingFirst().isEmpty());
    }
}

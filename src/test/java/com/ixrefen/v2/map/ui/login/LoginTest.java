/*
 * Robolectric tests of signing in from the map's avatar button. openLogin clears the session,
 * launches MainActivity and opens LoginFragment. signIn clicks a provider button, takes the
 * activity the app started for a result, and hands it back with a result from SignInStandIn or
 * with caller-supplied data. Tests then poll app settings and the backend's token, identity and
 * user maps. loginFromMap and waitFor are public so that other tests can reuse them.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.TestWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;
import stubs.signin.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer server;

    @BeforeClass
    public static void replacements() {
        server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Functional interface so tests can pass lambdas to waitFor.
     */
    public interface Check {
        boolean holds();
    }

    /** Runs the main looper until the check holds (network answers come in real time), at most 20 s. */
    public static boolean waitFor(Check check) {
        // Delegates to TestWait.holds with a 20000 ms limit; callers wrap the returned boolean in
        // assertTrue.
        return TestWait.holds(check::holds, 20000);
    }

    private static AppSettings settings() {
        return IxrefenApplication.getInstance().getAppSettings();
    }

    /** The map with no session; the avatar button opens the login screen. */
    private static MainActivity openLogin() {
        // Both settings are written before the launch so MainActivity starts logged out.
        settings().clearSession();
        settings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits a full second for the map to start before clicking the avatar.
        AppHost.idle(1000);
        main.findViewById(R.id.iv_avatar).performClick();
        AppHost.idle(500);
        assertNotNull(login(main));
        return main;
    }

    /**
     * Returns null once the login fragment is gone, which loginFromMap treats as the login screen
     * having closed.
     */
    private static LoginFragment login(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) return (LoginFragment) f;
        }
        return null;
    }

    /** Clicks the button and answers the sign-in activity the app starts with the stand-in's result. */
    private static void signIn(MainActivity main, int button, int result, Intent data) {
        main.findViewById(button).performClick();
        AppHost.idle(200);
        // Removes the recorded start-for-result request from the shadow's queue; the assertion
        // fails if the click started nothing.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(request);
        if (data == null) data = SignInStandIn.facebookLoginResult(request.intent);
        // Delivers the result to MainActivity as if the started activity had returned.
        Shadows.shadowOf(main).receiveResult(request.intent, result, data);
    }

    /** Signs in with Facebook from the map's avatar button; returns the map once the login screen closed. */
    public static MainActivity loginFromMap() {
        MainActivity main = openLogin();
        signIn(main, R.id.iv_login_fb, Activity.RESULT_OK, null);
        // Requires both that the login screen has closed and that the user info was loaded into
        // settings.
        assertTrue(waitFor(() -> login(main) == null && settings().getUserInfo() != null));
        return main;
    }

    /**
     * Maps the app's stored token through the server's token table to its user, or returns null
     * when the server does not know the token.
     */
    private static State.User signedInUser() {
        Long id = server.state.tokens.get(settings().getToken());
        return id == null ? null : server.state.users.get(id);
    }

    @Test
    public void facebookLoginSignsInAndLoadsTheUser() {
        MainActivity main = loginFromMap();
        State.User user = signedInUser();
        assertNotNull(user.fbId);
        assertEquals(user.fullName, settings().getUserInfo().fullName);
        assertEquals(main.getString(R.string.msg_login_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleLoginPullsTheSavedPlacesOfTheAccount() {
        // an account that already has a home on the server, known by the token Google hands out for it
        Intent data = SignInStandIn.googleSignInResult();
        GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
        State.User user = new State.User();
        user.id = server.state.newId();
        user.fullName = "Google user";
        server.state.users.put(user.id, user);
        server.state.identities.put("google:" + SignInStandIn.googleAccessToken(account.getEmail(), "oauth2:profile"), user.id);
        State.SavedPlace home = new State.SavedPlace();
        home.id = server.state.newId();
        home.userId = user.id;
        home.name = "home";
        home.address = "1 Trang Tien, Hoan Kiem";
        home.lat = 21.0245;
        home.lng = 105.855;
        server.state.savedPlaces.put(home.id, home);
        // With the local store emptied and saved places shown, a saved-place marker can only come
        // from what the server sends after sign-in.
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().removeAll();
        settings().setShowSavedLocation(true);

        MainActivity main = openLogin();
        signIn(main, R.id.iv_login_google, Activity.RESULT_OK, data);
        assertTrue(waitFor(() -> login(main) == null));
        assertEquals(user, signedInUser());
        boolean shown = false;
        for (Marker marker : main.getMapFragment().mapboxMap.getMarkers()) {
            // Matches a marker whose snippet is "saved_location" and that lies within 1 m of the
            // seeded home; the |= keeps any earlier match.
            shown |= "saved_location".equals(marker.getSnippet()) && marker.getPosition().distanceTo(new LatLng(21.0245, 105.855)) < 1;
        }
        assertTrue(shown);
    }

    @Test
    public void refusedGoogleSignInShowsTheFailureToastAndStaysLoggedOut() {
        MainActivity main = openLogin();
        // A cancelled result with an empty intent stands for a refused Google sign-in.
        signIn(main, R.id.iv_login_google, Activity.RESULT_CANCELED, new Intent());
        AppHost.idle(500);
        assertEquals("Đăng nhập thất bại!", ShadowToast.getTextOfLatestToast());
        assertNull(settings().getToken());
        // A failed sign-in stores no token and leaves the login fragment in place.
        assertNotNull(login(main));
    }
}

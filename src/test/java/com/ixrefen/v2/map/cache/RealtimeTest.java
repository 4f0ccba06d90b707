/*
 * Tests the live-location feature against the test backend. The map sends the device's GPS fixes
 * to pushLocation at most once per three seconds, group members' positions show and move as
 * markers, and the public broadcast channel is joined while the map is open. The public static
 * helpers act as a second client over the backend's HTTP API, and other test classes use them too.
 * Fixes go straight to LocationHelper, so time is real and not simulated. Backend state and pusher
 * channels are read only while holding their locks, because server threads change them.
 */
package com.ixrefen.v2.map.cache;

import com.ixrefen.v2.map.TestWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {

    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    // ---- shared with FriendsTest: another member through the backend's HTTP API ----

    /** Calls the backend replacement as a second client would; answers the JSON body. */
    public static JsonElement call(String method, String path, String token, String json) {
        try {
            // The base URL comes from the ixrefen.backend system property; if it is unset the URL
            // starts with "null", and the MalformedURLException is wrapped like any other failure.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ixrefen.backend") + path).openConnection();
            c.setRequestMethod(method);
            // A null token sends no Authorization header, as sign-in needs.
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            // A body is written only when json is given, so GET calls send none.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Answers with status 400 or higher are read from the error stream, so error bodies
            // are still parsed and returned instead of thrown.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            return JsonParser.parseString(body.toString("UTF-8"));
        } catch (Exception e) {
            // Every failure, including a body that is not JSON, becomes unchecked, so tests need
            // no throws clauses.
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user in at the backend (user/signin) and answers the access token. */
    public static String signIn(String who) {
        // The caller's name goes in as the Google token field, so each distinct name signs in a
        // distinct user.
        JsonElement answer = call("POST", "/napi/v1/user/signin", null, "{\"tokenGoogle\":\"" + who + "\"}");
        // The sign-in answer is a JSON string holding JSON text, so it is parsed twice:
        // getAsString yields the inner text, and parsing that gives the object with access_token.
        return JsonParser.parseString(answer.getAsString()).getAsJsonObject().get("access_token").getAsString();
    }

    public static long userId(String token) {
        // Reads the backend's token map directly; an unknown token unboxes null and throws
        // NullPointerException.
        return AppHost.backend().state.tokens.get(token);
    }

    /** Logs the app in as the login code does (token, then the user info from user/get-info). */
    public static String logInApp(String who) {
        String token = signIn(who);
        AppSettings settings = IxrefenApplication.getInstance().getAppSettings();
        settings.setToken(token);
        // The user info is built from the backend's own user JSON for that id rather than fetched
        // over HTTP, so the app's stored user matches the server record.
        settings.setUserInfo(new Gson().fromJson(AppHost.backend().state.userJson(AppHost.backend().state.users.get(userId(token))), UserInfo.class));
        return token;
    }

    public static long createGroup(String token, String name) {
        JsonObject o = call("POST", "/napi/v1/user/new-group", token, "{\"name\":\"" + name + "\"}").getAsJsonObject();
        // The id is read from the answer's nested group object.
        return o.getAsJsonObject("group").get("id").getAsLong();
    }

    public static void join(String token, long groupId) {
        // Joining goes by the group's code from backend state, not by its id.
        call("GET", "/napi/v1/user/groups/join/" + AppHost.backend().state.groups.get(groupId).code, token, null);
    }

    public static void push(String token, String uuid, double lat, double lng) {
        // lat_lng is sent as [lat, lng], with both sharing flags set to true.
        call("POST", "/pusher/api/pushLocation", token,
                "{\"uuid\":\"" + uuid + "\",\"lat_lng\":[" + lat + "," + lng + "],\"sharing\":true,\"sharingOnlyGroup\":true}");
    }

    public static boolean waitFor(BooleanSupplier condition) {
        // Gives up after 8 s and returns false instead of failing, so callers assert on the result
        // or, with () -> false, use it as a fixed 8 s wait.
        return TestWait.holds(condition, 8000);
    }

    private static void sleep(long millis) {
        try {
            // Negative values are clamped because the computed remaining time can already have
            // passed.
            Thread.sleep(Math.max(0, millis));
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so the test carries on.
            Thread.currentThread().interrupt();
        }
    }

    public static boolean subscribed(String channel) {
        // A channel counts as subscribed only while its subscriber list exists and is not empty.
        synchronized (AppHost.backend().pusher) {
            List<?> subs = AppHost.backend().pusher.channels.get(channel);
            return subs != null && !subs.isEmpty();
        }
    }

    public static MainActivity openMap() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        return main;
    }

    /** A fix from the device's GPS (permission granted, GPS on), handed to the app's location helper as
     *  its engine does (the helper registers with the engine once per process, so not per test). */
    public static void gpsFix(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and enables the GPS provider in the shadow
        // LocationManager, so checks of permission or provider state see GPS as available.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The 5 m accuracy and the current wall-clock and elapsed-realtime stamps give the fix
        // fresh, precise values.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationHelper.getInstance().updateLocation(fix);
        // Runs the main looper briefly so work posted by the update can run.
        AppHost.idle(200);
    }

    private static int pushes() {
        synchronized (AppHost.backend().state) {
            int n = 0;
            // Counts every served request whose text contains api/pushLocation, including any sent
            // through push(); the tests that compare counts send none that way.
            for (String s : AppHost.backend().state.served) if (s.contains("api/pushLocation")) n++;
            return n;
        }
    }

    private static Marker memberMarker(MainActivity main, LatLng at) {
        for (Marker m : main.getMapFragment().mapboxMap.getMarkers()) {
            // Member markers are told apart from other markers by the realtime_location snippet,
            // then matched to within 1 m.
            if ("realtime_location".equals(m.getSnippet()) && m.getPosition().distanceTo(at) < 1) return m;
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void theMapSendsMyLocationAtMostEveryThreeSeconds() {
        String token = logInApp("rt-sender");
        // A fix before the map opens gives the helper a last location; the fix after opening is
        // the one expected at the backend.
        gpsFix(21.0, 105.8);
        openMap();
        gpsFix(21.001, 105.801);
        String uuid = IxrefenApplication.getInstance().getAppSettings().getDeviceId();
        // The device record is keyed by the app's device id, and its latitude must become the
        // second fix's 21.001.
        assertTrue(waitFor(() -> AppHost.backend().state.devices.containsKey(uuid) && AppHost.backend().state.devices.get(uuid).lat == 21.001));
        assertEquals(userId(token), AppHost.backend().state.devices.get(uuid).userId);
        long sentAt = System.currentTimeMillis();
        // Marks the time and the count of the last accepted push; the next fix falls inside the
        // three-second window.
        int sent = pushes();
        gpsFix(21.002, 105.802);
        AppHost.idle(1000);
        sleep(1500);
        // About 2.5 s after that push (1 s idle plus 1.5 s sleep), the fix at 21.002 must not have
        // been sent.
        assertEquals(sent, pushes());
        sleep(3000 - (System.currentTimeMillis() - sentAt)); // the app times pushes by the wall clock
        // This fix comes at least 3 s after the first push, for example after a 400 ms sleep when
        // 2.6 s have passed, so it must reach the backend.
        gpsFix(21.003, 105.803);
        assertTrue(pushes() + " " + LocationHelper.getInstance().getLastLocation(),
                waitFor(() -> AppHost.backend().state.devices.get(uuid).lat == 21.003));
    }

    @Test
    public void noLocationIsSentWhenLoggedOut() {
        // A null token makes the app logged out.
        IxrefenApplication.getInstance().getAppSettings().setToken(null);
        gpsFix(21.0, 105.8);
        openMap();
        int sent = pushes();
        // Waits past the three-second window so that only being logged out can explain a missing
        // push.
        sleep(3100);
        gpsFix(21.01, 105.81);
        // Waits the full 8 s, as the condition never holds, to give any push time to arrive.
        waitFor(() -> false);
        assertEquals(sent, pushes());
    }

    @Test
    public void groupMembersMoveJoinAndLeaveLiveOnTheMap() {
        // The owner signs in only over HTTP, so the app is logged in as a different member who
        // joins the owner's group.
        String other = signIn("rt-owner");
        long group = createGroup(other, "Realtime crew");
        String me = logInApp("rt-me");
        join(me, group);
        // The owner's position is pushed before the map opens, so it must show once the map has
        // subscribed.
        push(other, "dev-owner", 21.02, 105.82);
        IxrefenApplication.getInstance().getAppSettings().setShowOnlyMemberGroup(true);
        MainActivity main = openMap();
        // The map is expected to subscribe to the channel named presence-group- followed by the
        // group id.
        assertTrue(waitFor(() -> subscribed("presence-group-" + group)));
        assertTrue(waitFor(() -> memberMarker(main, new LatLng(21.02, 105.82)) != null));

        push(other, "dev-owner", 21.03, 105.83);
        assertTrue(waitFor(() -> memberMarker(main, new LatLng(21.03, 105.83)) != null));
        // Nothing may remain at the old position, so the marker moved rather than a second one
        // being added.
        assertTrue(memberMarker(main, new LatLng(21.02, 105.82)) == null);

        String third = signIn("rt-third");
        // The third user pushes a position before joining, and joining alone must make the marker
        // appear.
        push(third, "dev-third", 21.04, 105.84);
        join(third, group);
        assertTrue(waitFor(() -> memberMarker(main, new LatLng(21.04, 105.84)) != null));

        // Leaving through the HTTP API must remove that member's marker.
        call("POST", "/napi/v1/user/groups/" + group + "/leave", third, "{}");
        assertTrue(waitFor(() -> memberMarker(main, new LatLng(21.04, 105.84)) == null));
    }

    @Test
    public void publicBroadcastConnectsAndDisconnectsWithTheMap() {
        // The broadcast channel is joined even when logged out.
        IxrefenApplication.getInstance().getAppSettings().setToken(null);
        openMap();
        assertTrue(waitFor(() -> subscribed("public-broadcast")));
        // Closing everything must end the subscription.
        AppHost.closeAll();
        assertTrue(waitFor(() -> !subscribed("public-broadcast")));
    }
}

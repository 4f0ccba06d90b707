/*
 * Robolectric tests of the app's services. They cover an incoming FCM message shown as a
 * notification that opens the map, and a refreshed token written to the log. They also cover the
 * location-push service's start and teardown, a trip built from GPS fixes and sent when the map
 * closes, and the request-log actions that map and repository calls leave on the backend. Backend
 * data is read from server.state, and the request log is copied while holding the state lock.
 * Several tests reuse RealtimeTest's helpers for fixes, opening the map and bounded waits.
 */
package com.ixrefen.v2.map.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.cache.RealtimeTest;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.network.model.request.GeoCodingRequest;
import com.ixrefen.v2.map.data.network.model.request.RoutingRequest;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.services.fcm.MyFirebaseInstanceIDService;
import com.ixrefen.v2.map.services.fcm.MyFirebaseMessagerService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;
import stubs.host.AppHost;

/** Notifications, the token refresh, the location-push service, trip tracking and the request log. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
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
     * Copies the action field of every request-log entry while holding the state lock, so server
     * threads cannot change the log during the loop.
     */
    private static Set<String> loggedActions() {
        Set<String> actions = new HashSet<>();
        synchronized (server.state) {
            for (JsonObject o : server.state.requestLog) actions.add(o.get("action").getAsString());
        }
        return actions;
    }

    @Test
    public void receivedMessageShowsANotificationOpeningTheMap() {
        Bundle payload = new Bundle();
        // Payload keys in the form RemoteMessage reads for a notification's title and body.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.notification.title", "Road closed");
        payload.putString("gcm.notification.body", "Trang Tien is closed tonight");
        MyFirebaseMessagerService service = Robolectric.setupService(MyFirebaseMessagerService.class);
        service.onMessageReceived(new RemoteMessage(payload));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 1.
        Notification shown = Shadows.shadowOf(nm).getNotification(1);
        assertNotNull(shown);
        assertEquals("Road closed", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Trang Tien is closed tonight", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's saved intent must target MainActivity.
        Intent opens = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsLogged() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The action must resolve to a service declared in the manifest before the service is
        // started.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0));
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token must appear in the log prefixed with "Token: ".
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Token: " + token)));
    }

    @Test
    public void pushLocationServiceRunsWithItsUnsetRequest() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServicePushLocation.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(start, 0));
        ServiceController<ServicePushLocation> controller = Robolectric.buildService(ServicePushLocation.class, start).create();
        ServicePushLocation service = controller.get();
        // START_STICKY is required, and starting registers exactly one disposable.
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertEquals(1, service.disposables.size());
        // Waits the full 8 s; no pushLocation request may reach the backend in that time.
        RealtimeTest.waitFor(() -> false);
        assertFalse(server.state.served.stream().anyMatch(s -> s.contains("api/pushLocation")));
        controller.destroy();
        // Destroying the service must dispose its disposables.
        assertTrue(service.disposables.isDisposed());
    }

    @Test
    public void tripIsTrackedFromTheMapsFixesAndSentWhenTheMapStops() {
        // The size is taken first because the tracking list is shared with earlier tests.
        int before = server.state.tracking.size();
        RealtimeTest.gpsFix(21.0280, 105.8520);
        RealtimeTest.openMap();
        // The fixes given while the map is open make up the trip; closing the map must send it.
        RealtimeTest.gpsFix(21.0287, 105.8522);
        RealtimeTest.gpsFix(21.0290, 105.8530);
        AppHost.closeAll();
        assertTrue(RealtimeTest.waitFor(() -> server.state.tracking.size() > before));
        // The newest tracking entry must carry the repository's device id.
        JsonObject sent = server.state.tracking.get(server.state.tracking.size() - 1);
        assertEquals(IxrefenApplication.getInstance().getRepository().getDeviceId(), sent.get("deviceUuid").getAsString());
        // The trip's locations are sent as lat;lng text, so the last fix (21.0290, 105.8530)
        // appears as 21.029;105.853.
        assertTrue(sent.getAsJsonArray("locations").toString().contains("21.029;105.853"));
    }

    @Test
    public void theMapsMarkerRequestIsLogged() {
        MainActivity main = RealtimeTest.openMap();
        // Waits for the client/tabs request and then idles, so the tab views exist before the
        // search.
        RealtimeTest.waitFor(() -> server.state.served.stream().anyMatch(s -> s.contains("client/tabs")));
        AppHost.idle(500);
        // Tapping the tab labelled ATM must log a markers-in-box request.
        withText(main.getWindow().getDecorView(), "ATM").performClick();
        assertTrue(RealtimeTest.waitFor(() -> loggedActions().contains("marker/get_markers_in_box")));
    }

    private static View withText(View view, String text) {
        // Depth-first search through the view tree for a TextView whose text equals the given text
        // exactly; returns the first match or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchSuggestDirectionAndDetailAreLogged() {
        MapRepository repo = IxrefenApplication.getInstance().getRepository();
        repo.geocode(new GeoCodingRequest("Hoan Kiem", 10)).blockingFirst();
        // The JSON form of the request is built by Gson serializing a GeoCodingRequest.
        repo.geocodeJson(new Gson().toJsonTree(new GeoCodingRequest("Nha hat", 10)).getAsJsonObject()).blockingFirst();
        repo.getDirections(new RoutingRequest(new LatLng(21.0287, 105.8522), new LatLng(21.0243, 105.8576),
                false, true, "vi", VehicleType.Bike, "fastest")).blockingFirst();
        // Uses any marker id the backend holds; a backend with no markers would throw here.
        repo.getMarkerDetail(String.valueOf(server.state.markers.keySet().iterator().next())).blockingGet();
        // Each of the four repository calls must leave its own action string in the request log.
        assertTrue(RealtimeTest.waitFor(() -> loggedActions().containsAll(java.util.Arrays.asList("/Location/Search",
                "/Location/Suggest", "/Direction", "marker/get_marker_detail/{marker_id}"))));
    }
}

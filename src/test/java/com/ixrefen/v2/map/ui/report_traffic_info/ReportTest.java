/*
 * Robolectric tests that drive the traffic-report screens end to end and check the marker each
 * form leaves in the backend state, which the tests read directly. A test signs a user in with
 * login, opens the map through a shared-location link so a pin sits at POINT, taps the report
 * button and follows to ReportTrafficActivity, then opens one form by the id of its grid button.
 * It fills the form and calls send, which waits for the activity to finish and looks up the user's
 * last marker. The static helpers are public or package-visible so other tests, such as
 * NavigationTest, can reuse login and the point-picker steps.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.ui.add_option.AddOptionActivity;
import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.login.LoginFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Equal to the lat and lng in the link openMapWithPin opens, so report can check that a form
     * sent with no point chosen lands on the pin.
     */
    public static final LatLng POINT = new LatLng(21.03, 105.8535);

    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        // noEntryIsSentForTheVehicleOfItsButton also calls this between its passes, so each pass
        // starts a new report flow.
        AppHost.closeAll();
    }

    public static void await(BooleanSupplier condition) {
        TestWait.until(condition);
    }

    /** A user signed in on the backend; the app gets its token as the login screen gives it. */
    public static State.User login() {
        // The user gets a fresh id and a random token that maps to that id in state.tokens. The
        // same token is put in the app settings, so requests from the app carry a token the
        // backend resolves to this user. The returned user lets tests pick out its markers by
        // userId.
        State state = AppHost.backend().state;
        State.User user = new State.User();
        user.id = state.newId();
        user.fullName = "Reporter " + user.id;
        state.users.put(user.id, user);
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, user.id);
        IxrefenApplication.getInstance().getAppSettings().setToken(token);
        return user;
    }

    /** The map with a pin at POINT, dropped by a shared-location link. */
    public static MainActivity openMapWithPin() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        // The link is opened as an ACTION_VIEW intent. AppHost.launch answers the started
        // activity, which is cast to MainActivity.
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://maps.mapsvc.example/#?lat=21.03&lng=105.8535")));
        // Gives the map time to handle the link and drop the pin before callers tap anything.
        AppHost.idle(1000);
        return main;
    }

    /** Puts one image into the media store and grants the read permission; answers its Uri. */
    public static Uri putImageInMediaStore() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "road.png");
        // Inserting answers a content Uri whose trailing id is reused in the cursor below.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A one-row cursor with only the _ID column is served for queries on the images
        // collection, so a picker querying the store sees exactly this image.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media._ID));
        cursor.setResults(new Object[][]{{ContentUris.parseId(uri)}});
        Shadows.shadowOf(resolver).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor);
        byte[] png = png();
        // The supplier builds a new stream over the same bytes each time the Uri is opened, so
        // repeated reads (a thumbnail, then a full decode) each get the whole PNG.
        Shadows.shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return uri;
    }

    /** An 8x8 PNG picture's bytes. */
    public static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8x8 ARGB bitmap. PNG is lossless, so the quality of 100 has no effect on the
        // bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** In the open media picker, taps the first image. */
    public static void pickFirstImage(FragmentActivity activity) {
        AppHost.idle(500);
        RecyclerView grid = activity.findViewById(R.id.recycler_media);
        // The grid is measured and laid out by hand at 480x800. Without a layout the RecyclerView
        // binds no items, and findViewHolderForAdapterPosition(0) would answer null, making the
        // click throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle(500);
    }

    /** Moves the open point picker's map to the point and chooses it. */
    public static void choosePoint(FragmentActivity activity, LatLng point) {
        AppHost.idle(500);
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentChildContainer);
        // The point picker must be the top fragment in fragmentChildContainer. On failure,
        // AppHost.describe(activity) gives the assertion message.
        assertTrue(AppHost.describe(activity), top instanceof AddOptionMapFragment);
        AddOptionMapFragment picker = (AddOptionMapFragment) top;
        // The picker's map is moved directly, and the long idle afterwards gives the picker time
        // to settle on the new centre before bt_choose_location takes it.
        picker.mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(point));
        AppHost.idle(1500);
        activity.findViewById(R.id.bt_choose_location).performClick();
        AppHost.idle(500);
    }

    static ReportTrafficActivity openReports() {
        MainActivity main = openMapWithPin();
        main.findViewById(R.id.iv_report_traffic).performClick();
        // AppHost.follow answers the activity started by the tap, which must be the report screen.
        return (ReportTrafficActivity) AppHost.follow(main);
    }

    /**
     * kind is the view id of a grid button, not a type code. The form is whatever fragment the tap
     * puts into report_traffic_container.
     */
    static BaseReportTrafficInfoFragment openForm(ReportTrafficActivity reports, int kind) {
        AppHost.idle(600);
        reports.findViewById(kind).performClick();
        AppHost.idle(500);
        Fragment form = reports.getSupportFragmentManager().findFragmentById(R.id.report_traffic_container);
        // Forms with an address view are held until its address text contains the city of POINT,
        // meaning the address lookup has come back. Forms without one skip the wait.
        if (((BaseReportTrafficInfoFragment) form).mAddressView != null) {
            await(() -> ((BaseReportTrafficInfoFragment) form).mAddressView.getAddress().contains("Hà Nội"));
        }
        return (BaseReportTrafficInfoFragment) form;
    }

    /** Sends the form; answers the marker the backend keeps for it once the screen closed with a toast. */
    static State.Marker send(Activity activity, BaseReportTrafficInfoFragment form, State.User user) {
        form.btSend.performClick();
        // The form closes its activity only after a successful send, so finishing is the signal.
        // The toast check then separates success from other ways of closing.
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        return lastMarker(user);
    }

    static State.Marker lastMarker(State.User user) {
        State.Marker last = null;
        // The scan keeps the last match in the map's iteration order. With no marker of this user,
        // the result is null, and callers dereferencing it fail with an exception rather than an
        // assertion.
        for (State.Marker m : AppHost.backend().state.markers.values()) if (m.userId == user.id) last = m;
        return last;
    }

    /**
     * Used for forms that need no input: it sends the defaults and checks that the marker sits
     * within 1e-6 degrees of POINT.
     */
    static State.Marker report(int kind) {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        State.Marker marker = send(reports, openForm(reports, kind), user);
        assertEquals(POINT.getLatitude(), marker.lat, 1e-6);
        assertEquals(POINT.getLongitude(), marker.lng, 1e-6);
        return marker;
    }

    @Test
    public void maxSpeedReportSendsThePickedSpeed() {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        MaxSpeedReportTrafficFragment form = (MaxSpeedReportTrafficFragment) openForm(reports, R.id.iv_max_speed);
        form.recyclerSpeed.scrollToPosition(2);
        // As in pickFirstImage, a 2000x200 layout makes the RecyclerView bind item 2 after the
        // scroll, so its view holder exists to be clicked.
        form.recyclerSpeed.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        form.recyclerSpeed.layout(0, 0, 2000, 200);
        form.recyclerSpeed.findViewHolderForAdapterPosition(2).itemView.performClick();
        State.Marker marker = send(reports, form, user);
        assertEquals("GTD", marker.code);
        assertEquals(form.speed, marker.movingSpeed);
        // The sent speed must also differ from 30.
        assertTrue(form.speed != 30);
    }

    @Test
    public void jamReportSendsLaneAndSeverity() {
        State.Marker marker = report(R.id.iv_jam);
        // Nothing was touched on the form, so HIGH and in_road_lane true are what the jam form
        // sends by default.
        assertEquals("TD", marker.code);
        assertEquals("HIGH", marker.request.get("traffic_jam_status").getAsString());
        assertTrue(marker.request.get("in_road_lane").getAsBoolean());
    }

    @Test
    public void roadWorksReportSendsItsCode() {
        assertEquals("RBD", report(R.id.iv_fix_road).code);
    }

    @Test
    public void cameraReport() {
        assertEquals("CMR", report(R.id.iv_camera).code);
    }

    @Test
    public void speedGunReport() {
        State.Marker marker = report(R.id.iv_gun_speed);
        assertEquals("BTD", marker.code);
        assertTrue(marker.request.get("speed_gun_here").getAsBoolean());
    }

    @Test
    public void parkingReportSendsTheFee() {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_parking);
        ((EditText) reports.findViewById(R.id.ed_fee)).setText("25000");
        State.Marker marker = send(reports, form, user);
        assertEquals("DX", marker.code);
        assertEquals(25000, marker.request.get("parking_car_price").getAsInt());
    }

    @Test
    public void othersReportSendsTheChosenKind() {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_others);
        // Tapping layout_accident chooses the kind that makes the marker's code TN.
        reports.findViewById(R.id.layout_accident).performClick();
        assertEquals("TN", send(reports, form, user).code);
    }

    @Test
    public void wrongDataReportSendsTheChosenProblem() {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_report_location);
        RadioButton falsePosition = reports.findViewById(R.id.radio_bt_false_position);
        // The radio button is held pressed across the click, as it would be under a finger, then
        // released.
        falsePosition.setPressed(true);
        falsePosition.performClick();
        falsePosition.setPressed(false);
        State.Marker marker = send(reports, form, user);
        assertEquals("SDL", marker.code);
        // The marker's name must be the label text of the chosen radio button.
        assertEquals(falsePosition.getText().toString(), marker.name);
    }

    /**
     * Sends a no-entry report from the grid button given. vehicle is the type the marker must
     * carry first in forVehicleTypes.
     */
    private void noEntry(int button, String vehicle) {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, button);
        // Send stays disabled until both ends of the closed stretch are chosen. The start and end
        // are then picked through the point picker at two different points.
        assertFalse(form.btSend.isEnabled());
        reports.findViewById(R.id.ed_head_forbidden).performClick();
        choosePoint(reports, new LatLng(21.034, 105.8522));
        reports.findViewById(R.id.ed_end_forbidden).performClick();
        choosePoint(reports, new LatLng(21.0262, 105.8538));
        State.Marker marker = send(reports, form, user);
        assertEquals("OC", marker.code);
        assertEquals(vehicle, marker.forVehicleTypes.get(0));
        // The chosen ends arrive in the request as start_point_lat and end_point_lat. Only the
        // latitudes are compared.
        assertEquals(21.034, marker.request.get("start_point_lat").getAsDouble(), 1e-6);
        assertEquals(21.0262, marker.request.get("end_point_lat").getAsDouble(), 1e-6);
    }

    @Test
    public void noEntryIsSentForTheVehicleOfItsButton() {
        // Three passes over one helper, with closeAll between them so each pass opens a new report
        // screen on a new map.
        noEntry(R.id.iv_report_banning_car, "CAR");
        AppHost.closeAll();
        noEntry(R.id.iv_report_banning_taxi, "TAXI");
        AppHost.closeAll();
        noEntry(R.id.iv_report_banning_truck, "TRUCK");
    }

    @Test
    public void addPlaceFromTheGridOpensTheAddPlaceScreen() {
        login();
        ReportTrafficActivity reports = openReports();
        AppHost.idle(600);
        reports.findViewById(R.id.iv_add_location).performClick();
        // The add-place button leaves the report screen for another activity instead of opening a
        // form.
        assertTrue(AppHost.follow(reports) instanceof AddOptionActivity);
    }

    @Test
    public void reportWithAPhotoFromTheMediaStoreUploadsIt() {
        State.User user = login();
        putImageInMediaStore();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_camera);
        ((ViewGroup) form.mAddImageView.findViewById(R.id.layout_add_image_normal)).getChildAt(0).performClick();
        pickFirstImage(reports);
        // Loading the picked image is asynchronous, so the wait ends when the add-image view holds
        // one bitmap.
        await(() -> form.mAddImageView.getImageBitmaps().size() == 1);
        State.Marker marker = send(reports, form, user);
        assertEquals(1, marker.images.size());
        String url = marker.images.get(0).url;
        // The marker's image URL must end in a name that the backend keeps in state.photos,
        // proving the bytes were uploaded and not only referenced.
        assertTrue(AppHost.backend().state.photos.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void removedAddressIsRefusedUntilAPointIsChosen() {
        State.User user = login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_jam);
        View remove = reports.findViewById(R.id.iv_remove_location_info);
        // The remove icon's parent holds the icon together with its label, and the whole row hides
        // and returns as one.
        View removeWithItsWord = (View) remove.getParent();
        assertEquals(View.VISIBLE, removeWithItsWord.getVisibility());
        remove.performClick();
        assertFalse(form.btSend.isEnabled());
        assertEquals(View.GONE, removeWithItsWord.getVisibility());
        AppHost.idle(100);
        // Tapping the address opens the point picker. Once a point is chosen, send is enabled
        // again and the marker takes the chosen latitude, not the pin's.
        reports.findViewById(R.id.tv_address).performClick();
        choosePoint(reports, new LatLng(21.0262, 105.8538));
        await(form.btSend::isEnabled);
        assertEquals(View.VISIBLE, removeWithItsWord.getVisibility());
        assertEquals(21.0262, send(reports, form, user).lat, 1e-6);
    }

    @Test
    public void refusedTokenKeepsTheFormOpenWithAnError() {
        login();
        ReportTrafficActivity reports = openReports();
        BaseReportTrafficInfoFragment form = openForm(reports, R.id.iv_jam);
        // The token is swapped after the form opened, so the backend maps it to no user. The send
        // must fail with the general error toast and leave the form open.
        IxrefenApplication.getInstance().getAppSettings().setToken("not-a-token");
        form.btSend.performClick();
        await(() -> reports.getString(R.string.error_mess_general).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reports.isFinishing());
    }

    @Test
    public void withoutLoginTheReportButtonOpensLogin() {
        // With no token, the report button opens LoginFragment in pop_content on the map instead
        // of the report screen.
        IxrefenApplication.getInstance().getAppSettings().setToken(null);
        MainActivity main = openMapWithPin();
        main.findViewById(R.id.iv_report_traffic).performClick();
        AppHost.idle(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.pop_content) instanceof LoginFragment);
    }
}

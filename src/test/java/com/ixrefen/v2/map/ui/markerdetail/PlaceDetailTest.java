/*
 * Opens a place from the map and checks its detail sheet: name, address, related places, the
 * favourite toggle, calling, reporting and writing a review. openPlace launches MainActivity, taps
 * the suggestions tab, clicks the first marker through the fragment's own handler and waits until
 * the detail and its related places have loaded. signIn writes a user and a token into the shared
 * backend state and the same token and user info into the app settings. The other tests in this
 * package reuse withText, signIn, click and confirm, and AppHost.closeAll after each test ends
 * what was launched.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.map.goong.v2.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailTest {
    /**
     * The backend state, shared by all tests and fetched once per class.
     */
    static State state;

    @BeforeClass
    public static void replacements() {
        state = AppHost.backend().state;
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * A depth-first search that checks the view before its children and returns the first TextView
     * whose text equals the given string exactly, or null when none does.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs a user in as the login code leaves it: a backend token and the user's info in the settings. */
    public static State.User signIn(String token) {
        State state = AppHost.backend().state;
        State.User user = new State.User();
        user.id = state.newId();
        user.fullName = "Reviewer " + user.id;
        state.users.put(user.id, user);
        // Requests that carry this token resolve to the new user; each test passes its own token
        // so it does not remap one that an earlier test used.
        state.tokens.put(token, user.id);
        IxrefenApplication.getInstance().getAppSettings().setToken(token);
        IxrefenApplication.getInstance().getAppSettings().setUserInfo(
                new UserInfo.Builder().id(user.id).fullName(user.fullName).build());
        return user;
    }

    /** Opens the map, picks the suggestions tab and taps its place marker (Hồ Hoàn Kiếm, open all day). */
    static MarkerDetailFragment openPlace() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        MapFragment map = main.getMapFragment();
        // The tab is found by its label text, and the loop then climbs to the first ancestor with
        // a click listener, because the label itself is not the clickable view.
        View tab = withText(main.getWindow().getDecorView(), "Gợi ý");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        TestWait.until(() -> !map.mapboxMap.getMarkers().isEmpty());
        // The marker is handed straight to the fragment's click handler instead of a touch on the
        // map, and the detail then appears under the tag "markerInfo".
        map.onMarkerClick(map.mapboxMap.getMarkers().get(0));
        AppHost.idle(500);
        MarkerDetailFragment detail = (MarkerDetailFragment) main.getSupportFragmentManager().findFragmentByTag("markerInfo");
        assertNotNull(detail);
        // Both the details and at least one related place must have loaded before callers read the
        // sheet.
        TestWait.until(() -> detail.markerDetails != null && detail.relatedLocationContainer.getChildCount() > 0);
        return detail;
    }

    static State.Marker placeOf(MarkerDetailFragment detail) {
        // The marker id is a string on the detail but a long key in the backend map; an id that is
        // not a number throws NumberFormatException.
        return state.markers.get(Long.parseLong(detail.marker.id));
    }

    /**
     * Clicks a view inside the detail fragment, then idles briefly so the click's effects can run.
     */
    static void click(MarkerDetailFragment detail, int id) {
        detail.getView().findViewById(id).performClick();
        AppHost.idle(200);
    }

    static boolean isSaved(MarkerDetailFragment detail) {
        // A place counts as saved when any saved location has equal coordinates, not a matching
        // id.
        for (SavedLocation saved : ObjectBoxLocationStore.peekInstance().getSavedLocationBox().getAll()) {
            if (saved.getLatLng().equals(detail.marker.getLatLng())) return true;
        }
        return false;
    }

    /**
     * Presses the positive button of the dialog shown last, which must be a MaterialDialog.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void tappedPlaceShowsItsDetailAndRelatedPlaces() {
        MarkerDetailFragment detail = openPlace();
        State.Marker place = placeOf(detail);
        assertEquals(place.name, detail.tvNameBottom.getText().toString());
        assertEquals(place.address, detail.tvLocation.getText().toString());
        // The related list must include a place named by the backend data.
        assertNotNull(withText(detail.relatedLocationContainer, "Đền Ngọc Sơn"));
    }

    @Test
    public void favouriteStoresThePlaceLocallyAndRemovesItAgain() {
        MarkerDetailFragment detail = openPlace();
        click(detail, R.id.ivFavorite);
        assertTrue(isSaved(detail));
        // The second tap removes what the first stored, so the toggle leaves no saved location
        // behind.
        click(detail, R.id.ivFavorite);
        assertTrue(!isSaved(detail));
    }

    @Test
    public void callingAPlaceWithoutNumberShowsAToast() {
        MarkerDetailFragment detail = openPlace();
        // The opened place has no phone number, so the tap shows the no-number toast and does not
        // place a call.
        click(detail, R.id.tvPhoneNumber);
        assertEquals(detail.getString(R.string.no_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportAfterConfirmReachesTheServer() {
        MarkerDetailFragment detail = openPlace();
        int before = state.reports.size();
        click(detail, R.id.viewReport);
        confirm();
        TestWait.until(() -> state.reports.size() == before + 1);
        // The report added by this test sits at index before, and it must name this place.
        assertEquals(detail.marker.id, state.reports.get(before).markerId);
    }

    @Test
    public void reviewRatesCommentsAndShowsTheCommentFirst() {
        State.User user = signIn("detail-review-token");
        MarkerDetailFragment detail = openPlace();
        State.Marker place = placeOf(detail);
        click(detail, R.id.viewWriteComment);
        // The review screen is only recorded as started for a result, so AppHost.launch is needed
        // to create it.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(detail.getActivity()).getNextStartedActivityForResult();
        Activity review = AppHost.launch(request.intent);
        ((MaterialRatingBar) review.findViewById(R.id.ratingBarsBottom)).setRating(4);
        ((EditText) review.findViewById(R.id.ed_description)).setText("Great lake");
        review.findViewById(R.id.bt_send).performClick();
        TestWait.until(review::isFinishing);
        // Four stars set on the bar are stored by the backend as 8 for this user, and the text
        // becomes the place's newest comment.
        assertEquals(Integer.valueOf(8), place.ratings.get(user.id));
        assertEquals("Great lake", place.comments.get(place.comments.size() - 1).content);
        // The review's result is handed back to the detail's activity by hand, as it would be on
        // return from the review screen.
        Shadows.shadowOf(detail.getActivity()).receiveResult(request.intent,
                Shadows.shadowOf(review).getResultCode(), Shadows.shadowOf(review).getResultIntent());
        AppHost.idle(200);
        // After the result the new comment must be the first row of the list.
        assertNotNull(withText(detail.commentContainerLayout.getChildAt(0), "Great lake"));
    }

    @Test
    public void reviewWithoutRatingOrTextIsRefused() {
        State.User user = signIn("detail-empty-review-token");
        MarkerDetailFragment detail = openPlace();
        State.Marker place = placeOf(detail);
        int comments = place.comments.size();
        click(detail, R.id.viewWriteComment);
        Activity review = AppHost.launch(Shadows.shadowOf(detail.getActivity()).getNextStartedActivityForResult().intent);
        // Sending with no rating and no text must leave the screen open and add neither a rating
        // nor a comment.
        review.findViewById(R.id.bt_send).performClick();
        AppHost.idle(1000);
        assertTrue(!review.isFinishing());
        assertTrue(!place.ratings.containsKey(user.id));
        assertEquals(comments, place.comments.size());
    }
}

/*
 * Checks the actions on a place's detail sheet: the image pager, paged comments, routing, sharing,
 * photo upload and the bottom sheet positions. Each test seeds the shared backend State with
 * images, comments or a signed-in user, opens the place through PlaceDetailTest.openPlace, presses
 * a control with PlaceDetailTest.click and waits with TestWait for the result on the screen or in
 * the backend. The seeding loops top up the lake marker only to a minimum count, because data
 * added by earlier tests stays in the shared state. AppHost.closeAll after each test ends the
 * launched screens.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.fragments.MarkerDetailImageFragment;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Locale;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PlaceActionsTest {
    /**
     * The backend state, fetched once for the class; images and comments added to a marker remain
     * for later tests.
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

    /** The place PlaceDetailTest.openPlace taps. */
    static State.Marker lake() {
        // The search is by name over all markers, and a missing marker fails the test at once with
        // an AssertionError rather than a null.
        for (State.Marker m : state.markers.values()) if ("Hồ Hoàn Kiếm".equals(m.name)) return m;
        throw new AssertionError("no Hồ Hoàn Kiếm");
    }

    @Test
    public void imagesOfThePlaceFillThePager() {
        State.Marker place = lake();
        // The loop adds images only until the place has two, each with a fresh id and a URL built
        // as PHOTO_URL_PREFIX + id + ".jpg".
        while (place.images.size() < 2) {
            State.Image image = new State.Image();
            image.id = state.newId();
            image.markerId = place.id;
            image.url = State.PHOTO_URL_PREFIX + image.id + ".jpg";
            place.images.add(image);
        }
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        TestWait.until(() -> detail.viewPager.getAdapter() != null);
        // The pager holds at most pageSize images, e.g. two seeded images and a larger page size
        // give 2 pages, and the thumbnail list below must show the same count.
        int shown = Math.min(place.images.size(), detail.pageSize);
        assertEquals(shown, detail.viewPager.getAdapter().getCount());
        assertEquals(place.images.get(0).url, detail.imageUrls.get(0));
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) detail.viewPager.getAdapter()).getItem(0)
                instanceof MarkerDetailImageFragment);
        assertEquals(shown, detail.rvImagesBottom.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreShowsTheNextPageOfComments() {
        State.User user = PlaceDetailTest.signIn("detail-more-token");
        State.Marker place = lake();
        // Seven comments exceed the first page of five, so a second page exists to load.
        while (place.comments.size() < 7) {
            State.Comment comment = new State.Comment();
            comment.id = state.newId();
            comment.markerId = place.id;
            comment.userId = user.id;
            comment.content = "Comment " + comment.id;
            place.comments.add(comment);
        }
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        TestWait.until(() -> detail.commentContainerLayout.getChildCount() == 5);
        PlaceDetailTest.click(detail, R.id.btnLoadMore);
        // The second page brings the total to at most 10: with 7 comments all 7 are shown, with 12
        // only 10.
        int total = Math.min(place.comments.size(), 10);
        TestWait.until(() -> detail.commentContainerLayout.getChildCount() == total);
        // newest first: the oldest of the second page is the last shown
        String last = place.comments.get(place.comments.size() - total).content;
        // With 7 comments and total 7 the last row must show comments.get(0); with 12 comments and
        // total 10 it must show comments.get(2).
        assertTrue(PlaceDetailTest.withText(detail.commentContainerLayout.getChildAt(total - 1), last) != null);
    }

    @Test
    public void routeClosesTheDetailAndSearchesARouteToThePlace() {
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        // Cleared before the click, so the wait below sees a change the click caused.
        IxrefenApplication.getInstance().setRouteSearchingVisible(false);
        // The fragment manager is taken before the click, because routing removes the detail
        // fragment and the test still needs to look up its tag afterwards.
        androidx.fragment.app.FragmentManager fragments = detail.getActivity().getSupportFragmentManager();
        PlaceDetailTest.click(detail, R.id.btnRouting);
        TestWait.until(() -> IxrefenApplication.getInstance().isRouteSearching());
        assertNull(fragments.findFragmentByTag("markerInfo"));
    }

    @Test
    public void shareSendsTheNameAndALinkToThePlace() {
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        PlaceDetailTest.click(detail, R.id.ivShare);
        Intent chooser = Shadows.shadowOf(detail.getActivity()).getNextStartedActivity();
        // The share action starts a chooser whose wrapped intent carries the text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String prefix = detail.marker.name + ": ";
        assertTrue(text, text.startsWith(prefix));
        // The text after the "name: " prefix is read as a link and resolved through
        // FirebaseDynamicLinks; getResult is read at once, so the resolving task must already be
        // complete.
        Uri link = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(prefix.length()))))
                .getResult().getLink();
        assertTrue(link.toString(), link.toString().contains(
                String.format(Locale.US, "lat=%f", detail.marker.getLatLng().getLatitude())));
    }

    @Test
    public void addedPhotoIsUploadedAndAddedToThePlace() {
        // Uploading needs a signed-in user, and the picker needs an image in the media store to
        // choose.
        PlaceDetailTest.signIn("detail-photo-token");
        ReportTest.putImageInMediaStore();
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        // The detail holds the marker id as a string, so it is parsed to a long to find the
        // backend's marker.
        State.Marker place = state.markers.get(Long.parseLong(detail.marker.id));
        TestWait.until(() -> detail.imageUrls != null);
        // The count is taken only once imageUrls has loaded, so the wait below measures the upload
        // alone.
        int before = place.images.size();
        PlaceDetailTest.click(detail, R.id.addImageView);
        ReportTest.pickFirstImage(detail.getActivity());
        PlaceDetailTest.confirm();
        TestWait.until(() -> place.images.size() == before + 1);
        String url = place.images.get(before).url;
        // Photos are keyed by the last path segment of their URL, e.g. ".../42.jpg" is looked up
        // as "42.jpg".
        assertTrue(state.photos.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        TestWait.until(() -> detail.imageUrls.contains(url));
    }

    @Test
    public void sheetPeeksCollapsedAndMoreOpensItToTheAnchor() {
        MarkerDetailFragment detail = PlaceDetailTest.openPlace();
        android.view.View sheet = detail.bottomSheet;
        int height = ((android.view.View) sheet.getParent()).getHeight();
        assertEquals(5, detail.bottomSheetBehavior.getState());
        // A top above zero and below the parent's height means the sheet is partly on screen
        // rather than off it or covering the whole parent.
        assertTrue(sheet.getTop() + " of " + height, height > 0 && sheet.getTop() < height);
        PlaceDetailTest.click(detail, R.id.viewMore);
        TestWait.until(() -> detail.bottomSheetBehavior.getState() == 3);
        assertTrue(sheet.getTop() + " of " + height, sheet.getTop() > 0 && sheet.getTop() < height);
        // The expanded toolbar becomes visible once the sheet has moved to the anchor.
        assertEquals(android.view.View.VISIBLE, detail.toolbarExpended.getVisibility());
    }
}

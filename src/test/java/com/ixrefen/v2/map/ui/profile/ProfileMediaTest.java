/*
 * Checks profile photo flows: changing the avatar or the cover, uploading a gallery photo and
 * deleting it, and the share-app row. Each test creates a signed-in backend user with no avatar or
 * cover, puts an image in the media store, opens its own profile through ProfileTest.openMyProfile
 * and drives the popup menu and the picker. The results are read from the shared backend state
 * through photosOf and the user's fields. tapPopupItem finds the popup as the last window view
 * added, so it must run right after the click that shows the menu.
 */
package com.ixrefen.v2.map.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.TestWait;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ProfileMediaTest {
    /**
     * The backend, fetched once for the class and shared by every test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void replacements() {
        server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    private static AppSettings settings() {
        return IxrefenApplication.getInstance().getAppSettings();
    }

    /** A backend user without avatar or cover, signed in. */
    private static State.User signedIn() {
        // Avatar and cover stay null and the status is empty, so any avatar or cover a test later
        // sees came from that test's upload.
        State.User user = new State.User();
        user.id = server.state.newId();
        user.fullName = "Media User";
        user.status = "";
        server.state.users.put(user.id, user);
        // The token and session setup are left to ProfileTest.signedIn.
        return ProfileTest.signedIn(user);
    }

    /** The map, then the avatar button: my profile. */
    private static FragmentActivity openMyProfile() {
        Activity profile = ProfileTest.openMyProfile();
        AppHost.idle(500);
        return (FragmentActivity) profile;
    }

    /** Taps the item at position in the popup menu shown last. */
    private static void tapPopupItem(int position) {
        // The popup is added as a window, so the last view in the window manager's list is the
        // newest menu.
        AppHost.idle(300);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        ListView list = findList(views.get(views.size() - 1));
        // The row view is passed only when the list has laid it out, otherwise null; the position
        // is also used as the item id.
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, position);
        AppHost.idle(300);
    }

    /**
     * A depth-first search returning the first ListView under the view, or null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    private static long photosOf(State.User user) {
        // Counts the photos the backend holds for this user, across every alias.
        return server.state.photos.values().stream().filter(p -> p.userId == user.id).count();
    }

    @Test
    public void changingTheAvatarUploadsThePickedPhotoAndUpdatesTheUser() {
        State.User me = signedIn();
        ReportTest.putImageInMediaStore();
        FragmentActivity profile = openMyProfile();
        profile.findViewById(R.id.iv_edit_avatar).performClick();
        // The first popup item, followed by pickFirstImage, leads to the picked image being
        // uploaded as the avatar.
        tapPopupItem(0);
        ReportTest.pickFirstImage(profile);
        TestWait.until(() -> me.avatar != null && photosOf(me) == 1);
        // The avatar URL must end with the alias of the one photo uploaded for this user.
        assertTrue(me.avatar.endsWith(server.state.photos.values().stream()
                .filter(p -> p.userId == me.id).findFirst().get().alias));
        // The app's stored user info must pick up the same avatar URL as the backend.
        TestWait.until(() -> me.avatar.equals(settings().getUserInfo().avatar));
    }

    @Test
    public void changingTheCoverUploadsThePickedPhotoAndUpdatesTheUser() {
        State.User me = signedIn();
        ReportTest.putImageInMediaStore();
        FragmentActivity profile = openMyProfile();
        profile.findViewById(R.id.layout_change_cover).performClick();
        tapPopupItem(0);
        ReportTest.pickFirstImage(profile);
        TestWait.until(() -> me.cover != null && photosOf(me) == 1);
        // Changing the cover must not set the avatar.
        assertTrue(me.avatar == null);
    }

    @Test
    public void aGalleryPhotoPickedIsUploadedToMyPhotos() {
        State.User me = signedIn();
        ProfileTest.photo(me);
        ProfileTest.photo(me);
        ReportTest.putImageInMediaStore();
        FragmentActivity profile = openMyProfile();
        // The two seeded photos must be counted on screen before the capture button is used.
        TestWait.until(() -> ((TextView) profile.findViewById(R.id.tv_image_number)).getText().toString().contains("2"));
        profile.findViewById(R.id.iv_capture).performClick();
        ReportTest.pickFirstImage(profile);
        TestWait.until(() -> photosOf(me) == 3);
        // All three photos, including the new upload, are marked as profile visits.
        assertTrue(server.state.photos.values().stream().filter(p -> p.userId == me.id && p.profileVisit).count() == 3);
        assertTrue(me.avatar == null && me.cover == null);
        RecyclerView gallery = profile.findViewById(R.id.recycler_gallery);
        TestWait.until(() -> gallery.getAdapter().getItemCount() == 3);
        // Scrolling to position 2 makes the list create the view holder for the third photo before
        // it is clicked.
        gallery.scrollToPosition(2);
        TestWait.until(() -> gallery.findViewHolderForAdapterPosition(2) != null);
        gallery.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.idle(500);
        profile.findViewById(R.id.iv_delete).performClick(); // the photo uploaded during the visit is deleted too
        TestWait.until(() -> photosOf(me) == 2);
    }

    @Test
    public void shareAppSendsTheInstallMessage() {
        signedIn();
        FragmentActivity profile = openMyProfile();
        profile.findViewById(R.id.ic_setting).performClick();
        AppHost.idle(500);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        profile.findViewById(R.id.layout_share_app).performClick();
        // The chooser is started asynchronously, so the test peeks until one appears before taking
        // it.
        TestWait.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text sent must mention the app's name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(profile.getString(R.string.app_name)));
    }
}

/*
 * Tests the profile screen: the user's own gallery, another user's profile, editing status, name,
 * address and gender, the setting switches and rows, logout, and the photo viewer. signedIn gives
 * an existing backend user a fresh token, clears the session and loads the user info through the
 * map repository, so it must run before openMyProfile. openMyProfile launches MainActivity and
 * then the profile it starts for a result. photo and user add entries to the shared backend state,
 * and the assertions read that state, the settings and the views. Other test classes reuse
 * signedIn, photo, openMyProfile and viewerShowsAPicture.
 */
package com.ixrefen.v2.map.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.activities.TutorialActivity;
import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.ui.login.LoginTest;
import com.ixrefen.v2.map.ui.photo.PhotosFragment;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.ixrefen.v2.map.ui.searchroutes.RouteTest;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ProfileTest {
    /**
     * The backend, fetched once per class; users and photos added by one test stay in its state.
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

    private static State.User signedIn() {
        // The default user has an avatar and a cover, unlike the media tests' user.
        return signedIn(user("Nguyen Van A"));
    }

    /** Gives a user of the backend a session token; the app holds the token and the user info it loads. */
    static State.User signedIn(State.User user) {
        // A random UUID with its dashes removed gives a 32-character token that no earlier test
        // holds.
        String token = UUID.randomUUID().toString().replace("-", "");
        AppHost.backend().state.tokens.put(token, user.id);
        // The old session is cleared first, so nothing left from a previous test mixes with the
        // new token.
        settings().clearSession();
        settings().setToken(token);
        // The token must be set before this call, because the repository loads the current user
        // with it; blockingFirst waits for that first emission.
        settings().setUserInfo(IxrefenApplication.getInstance().getMapRepository().getCurrentUser().blockingFirst());
        return user;
    }

    private static State.User user(String name) {
        State.User user = new State.User();
        user.id = server.state.newId();
        user.fullName = name;
        // The avatar and cover URLs are made unique per user with the prefixes "a" and "c" and the
        // user's id.
        user.avatar = State.PHOTO_URL_PREFIX + "a" + user.id + ".jpg";
        user.cover = State.PHOTO_URL_PREFIX + "c" + user.id + ".jpg";
        server.state.users.put(user.id, user);
        return user;
    }

    /** A PNG picture of the user's, kept by the backend. */
    public static State.Photo photo(State.User user) {
        State.Photo photo = new State.Photo();
        // Photos are keyed by an alias of "p" + a new id + ".png".
        photo.alias = "p" + AppHost.backend().state.newId() + ".png";
        photo.userId = user.id;
        photo.contentType = "image/png";
        photo.bytes = ReportTest.png();
        photo.profileVisit = true;
        AppHost.backend().state.photos.put(photo.alias, photo);
        return photo;
    }

    /** The open photo viewer's page draws a picture. */
    public static boolean viewerShowsAPicture(View viewer) {
        // The picture is looked for inside the pager's current page; a missing image view or one
        // without a drawable returns false.
        ImageView page = viewer.findViewById(R.id.pager_photo).findViewById(R.id.iv_photo);
        return page != null && page.getDrawable() != null;
    }

    /** The map, then the avatar button: my profile. */
    static Activity openMyProfile() {
        settings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        // The avatar button starts the profile for a result, which Robolectric only records, so
        // the recorded intent is launched here.
        main.findViewById(R.id.iv_avatar).performClick();
        ShadowActivity.IntentForResult next = Shadows.shadowOf(main).getNextStartedActivityForResult();
        Activity profile = AppHost.launch(next.intent);
        assertTrue(profile instanceof ProfileActivity);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the open ProfileUpdateFragment and saves. */
    private static void update(Activity profile, String value) {
        View form = ((FragmentActivity) profile).getSupportFragmentManager()
                .findFragmentByTag(ProfileUpdateFragment.class.getSimpleName()).getView();
        ((EditText) form.findViewById(R.id.ed_status)).setText(value);
        form.findViewById(R.id.tv_tool_bar_right).performClick();
    }

    @Test
    public void myProfileShowsMeAndMyGallery() {
        State.User me = signedIn();
        for (int i = 0; i < 23; i++) photo(me);
        // Requests of this kind made before the profile opens are counted, so the wait below
        // reacts only to new ones.
        int asked = RouteTest.served("GET /photos/api/myphotos?page=1").size();
        Activity profile = openMyProfile();
        assertTrue(LoginTest.waitFor(() -> text(profile, R.id.tv_image_number).contains("23")));
        assertEquals("Nguyen Van A", text(profile, R.id.tv_full_name));
        RecyclerView gallery = profile.findViewById(R.id.recycler_gallery);
        // With 23 photos, scrolling to position 19 reaches the end of what has loaded and causes
        // another page request.
        gallery.scrollToPosition(19);
        assertTrue(LoginTest.waitFor(() -> RouteTest.served("GET /photos/api/myphotos?page=1").size() > asked)); // the second page
        assertTrue(LoginTest.waitFor(() -> gallery.getAdapter().getItemCount() == 23));
    }

    @Test
    public void anotherUsersProfileWithoutAvatarLoadsTheirInfoAndPhotos() {
        signedIn();
        State.User other = user("Tran Thi B");
        other.avatar = other.cover = null;
        photo(other);
        IxrefenApplication app = IxrefenApplication.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("user_info", app.getMapRepository().getUser(other.id).blockingFirst());
        other.status = "On the road";
        Activity profile = AppHost.launch(intent);
        assertTrue(LoginTest.waitFor(() -> text(profile, R.id.tv_image_number).contains("1")));
        assertTrue(LoginTest.waitFor(() -> "On the road".equals(text(profile, R.id.ed_status))));
        assertEquals("Tran Thi B", text(profile, R.id.tv_full_name));
        // The information layout is for the owner only and must be hidden on another user's
        // profile.
        assertFalse(profile.findViewById(R.id.layout_infomation).isShown());
    }

    @Test
    public void editingTheStatusSendsItToTheServer() {
        State.User me = signedIn();
        Activity profile = openMyProfile();
        // Clicking the status opens the update form that update() fills in.
        profile.findViewById(R.id.ed_status).performClick();
        AppHost.idle(500);
        update(profile, "Driving to work");
        assertTrue(LoginTest.waitFor(() -> "Driving to work".equals(settings().getUserInfo().status)));
        // The new status must reach the app's stored user info and the backend user.
        assertEquals("Driving to work", me.status);
    }

    @Test
    public void editingTheNameSendsItToTheServer() {
        State.User me = signedIn();
        Activity profile = openMyProfile();
        // The name is edited from the edit-profile screen, through its full-name row.
        profile.findViewById(R.id.layout_update_info).performClick();
        AppHost.idle(500);
        profile.findViewById(R.id.layout_fullname).performClick();
        AppHost.idle(500);
        update(profile, "Le Van C");
        assertTrue(LoginTest.waitFor(() -> "Le Van C".equals(me.fullName)));
        assertTrue(LoginTest.waitFor(() -> "Le Van C".equals(text(profile, R.id.tv_fullname))));
    }

    @Test
    public void settingSwitchesWriteWhatTheAppReads() {
        signedIn();
        // Every switch is off before the profile opens, so one click each must turn it on.
        settings().setSoundOn(false);
        settings().setPublicMyLocation(false);
        settings().setShareOnlyGroup(false);
        settings().setSos(false);
        Activity profile = openMyProfile();
        profile.findViewById(R.id.ic_setting).performClick();
        AppHost.idle(500);
        for (int id : new int[]{R.id.layout_enable_warning, R.id.layout_puclic_location, R.id.layout_share_only_group, R.id.layout_sos}) {
            profile.findViewById(id).performClick();
            // Each click gets a full idle before the next, so each setting is written before the
            // next row is clicked.
            AppHost.idle(1000);
        }
        assertTrue(settings().isSoundOn());
        assertTrue(settings().isPublicMyLocation());
        assertTrue(settings().isShareOnlyGroup());
        assertTrue(settings().isSosEnabled());
    }

    @Test
    public void logoutEndsTheSessionAndClosesTheProfile() {
        signedIn();
        Activity profile = openMyProfile();
        profile.findViewById(R.id.ic_setting).performClick();
        AppHost.idle(500);
        profile.findViewById(R.id.tv_logout).performClick();
        AppHost.idle(200);
        // Logout must clear both the token and the stored user info, and finish the profile.
        assertNull(settings().getToken());
        assertNull(settings().getUserInfo());
        assertTrue(profile.isFinishing());
    }

    /**
     * Opens my profile, then its edit-profile screen.
     */
    private static Activity openEditProfile() {
        Activity profile = openMyProfile();
        profile.findViewById(R.id.layout_update_info).performClick();
        AppHost.idle(500);
        return profile;
    }

    @Test
    public void addressAndGenderAreKeptOnTheDeviceOnly() {
        State.User me = signedIn();
        Activity profile = openEditProfile();
        profile.findViewById(R.id.layout_address).performClick();
        AppHost.idle(500);
        update(profile, "12 Hang Bai");
        AppHost.idle(500);
        profile.findViewById(R.id.radio_bt_female).performClick();
        assertEquals("12 Hang Bai", text(profile, R.id.tv_address));
        // The address and the female choice are kept only in the settings' user info; the backend
        // user's address stays null.
        assertEquals("12 Hang Bai", settings().getUserInfo().address);
        assertTrue(settings().getUserInfo().sex);
        assertNull(me.address);
    }

    @Test
    public void aBlankNameIsRefusedWithTheErrorToast() {
        State.User me = signedIn();
        Activity profile = openEditProfile();
        profile.findViewById(R.id.layout_fullname).performClick();
        AppHost.idle(500);
        // A name of spaces only must show the general error toast and leave the name unchanged on
        // the server and on screen.
        update(profile, "   ");
        assertTrue(LoginTest.waitFor(() -> profile.getString(R.string.error_mess_general).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Nguyen Van A", me.fullName);
        assertEquals("Nguyen Van A", text(profile, R.id.tv_fullname));
    }

    @Test
    public void settingRowsOpenTheGuideAndTheStoreAndChangeTheLanguage() {
        State.User me = signedIn();
        for (int i = 0; i < 3; i++) photo(me);
        // The rate reminder is off first so the rate row can be seen turning it on.
        settings().setRateNotify(false);
        Language before = settings().getLanguage();
        Activity profile = openMyProfile();
        assertTrue(LoginTest.waitFor(() -> text(profile, R.id.tv_image_number).contains("3")));
        AppHost.idle(500);
        for (int id : new int[]{R.id.layout_update_info, R.id.bt_upload_images, R.id.layout_saved_location, R.id.iv_capture,
                R.id.ic_setting, R.id.layout_change_cover, R.id.iv_edit_avatar, R.id.iv_back, R.id.recycler_gallery}) {
            assertTrue(profile.findViewById(id).getGlobalVisibleRect(new Rect())); // with photos, the controls stay on screen
        }
        profile.findViewById(R.id.ic_setting).performClick();
        AppHost.idle(500);
        for (int id : new int[]{R.id.tv_logout, R.id.layout_share_app, R.id.layout_guide, R.id.layout_change_language, R.id.layout_rate}) {
            assertTrue(text(profile, id).length() > 0 && profile.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        profile.findViewById(R.id.layout_guide).performClick();
        AppHost.idle(500);
        // The guide row starts the tutorial activity.
        assertEquals(TutorialActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.layout_rate).performClick();
        AppHost.idle(500);
        // The rate row opens a link that contains the app's package name.
        assertTrue(Shadows.shadowOf(profile).getNextStartedActivity().getDataString().contains(profile.getPackageName()));
        assertTrue(settings().isRateNotifyEnabled());
        profile.findViewById(R.id.layout_change_language).performClick();
        Language after = settings().getLanguage();
        // The language is put back before the assertions, so a failing assertion does not leave a
        // changed language for later tests.
        settings().setLanguage(before);
        // One click moves from the old language to the one changeLanguage gives, and the profile
        // then finishes.
        assertEquals(before.changeLanguage(), after);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aGalleryPhotoOpensInTheViewerAndIsDeleted() {
        State.User me = signedIn();
        photo(me);
        photo(me);
        Activity profile = openMyProfile();
        assertTrue(LoginTest.waitFor(() -> text(profile, R.id.tv_image_number).contains("2")));
        RecyclerView gallery = profile.findViewById(R.id.recycler_gallery);
        AppHost.idle(500);
        // Tapping the first photo opens the viewer fragment, which is found by its class's simple
        // name.
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle(500);
        View viewer = ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag(PhotosFragment.class.getSimpleName()).getView();
        assertTrue(LoginTest.waitFor(() -> viewerShowsAPicture(viewer)));
        assertTrue(server.state.photos.values().stream().filter(p -> p.userId == me.id)
                .allMatch(p -> !RouteTest.served("GET /photos/graph/photo.php?src=/photos/" + p.alias).isEmpty()));
        profile.findViewById(R.id.iv_delete).performClick();
        // Deleting the picture open in the viewer leaves one of the user's two photos on the
        // backend.
        assertTrue(LoginTest.waitFor(() -> server.state.photos.values().stream().filter(p -> p.userId == me.id).count() == 1));
    }
}

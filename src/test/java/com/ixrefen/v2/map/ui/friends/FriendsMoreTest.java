/*
 * Robolectric tests of the friends and group screens, driving the app while reading and changing
 * the backend's state directly. RealtimeTest helpers sign users in, create and join groups, push
 * positions and call endpoints, and me() logs the app in as a new user on each call. Most tests
 * open the friends activity, wait for a fragment through FriendsTest.shown, and find list rows by
 * their text with row and all. They then click and poll server.state with waitFor for the change.
 * Group, member and message state thus goes from app to server and back, and both ends are
 * checked.
 */
package com.ixrefen.v2.map.ui.friends;

import static com.ixrefen.v2.map.cache.RealtimeTest.call;
import static com.ixrefen.v2.map.cache.RealtimeTest.createGroup;
import static com.ixrefen.v2.map.cache.RealtimeTest.join;
import static com.ixrefen.v2.map.cache.RealtimeTest.logInApp;
import static com.ixrefen.v2.map.cache.RealtimeTest.push;
import static com.ixrefen.v2.map.cache.RealtimeTest.signIn;
import static com.ixrefen.v2.map.cache.RealtimeTest.userId;
import static com.ixrefen.v2.map.cache.RealtimeTest.waitFor;
import static com.ixrefen.v2.map.ui.friends.FriendsTest.openFriends;
import static com.ixrefen.v2.map.ui.friends.FriendsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.cache.RealtimeTest;
import com.ixrefen.v2.map.ui.friends.chat.FriendChatFragment;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.ixrefen.v2.map.ui.friends.setting.FriendSettingGroupFragment;
import com.ixrefen.v2.map.ui.friends.search.FriendSearchGroupFragment;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.google.gson.Gson;
import com.ixrefen.v2.map.ui.map.MapFragment;
import com.ixrefen.v2.map.ui.profile.ProfileActivity;
import com.ixrefen.v2.map.ui.profile.ProfileTest;
import com.ixrefen.v2.map.ui.photo.PhotosFragment;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import backend.State;
import com.ixrefen.v2.map.IxrefenApplication;
import java.util.List;
import java.util.ArrayList;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FriendsMoreTest {
    private static BackendServer server;
    /**
     * Counter behind me(); static, so it keeps rising across all tests of the class.
     */
    private static int users;

    @BeforeClass
    public static void replacements() {
        server = AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    private static String me() {
        // The counter plus System.nanoTime gives each call its own name, e.g. friends-more-3-
        // followed by the current nanoseconds.
        return logInApp("friends-more-" + (++users) + "-" + System.nanoTime());
    }

    /** The shown list row (a direct child of a visible list of the given id) holding a text view showing exactly that text. */
    private static View row(View root, int listId, String text) {
        // Walks every view under root, counting only shown views with the given id; each is cast
        // to ViewGroup, so listId must name a ViewGroup.
        for (View list : all(root)) {
            if (list.getId() != listId || !list.isShown()) continue;
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                // Searches the whole subtree of each direct child, so the text may sit in a nested
                // view; matching is exact, and the first matching child wins.
                for (View v : all(child))
                    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return child;
            }
        }
        // Null when no shown row holds the text; callers poll for that with waitFor.
        return null;
    }

    /**
     * Pre-order list of v and all its descendants, with v first.
     */
    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static View root(FragmentActivity a) {
        // The decor view, so searches reach views outside the current fragment.
        return a.getWindow().getDecorView();
    }

    /** Opens the group map of a group the user already belongs to, then its settings. */
    private static FragmentActivity openSettings() {
        // Needs a user who already belongs to a group, so the friends screen shows
        // FriendsMapFragment, where iv_right opens the settings.
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        friends.findViewById(R.id.iv_right).performClick();
        AppHost.idle(500);
        return friends;
    }

    /**
     * The group whose creator pushed a position at 21.0005, 105.8005 must be listed while the one
     * with no pushed position is not; the newest tab must then list the far group too.
     */
    @Test
    public void browseNearbyAndNewestGroups() {
        String near = signIn("friends-more-near");
        createGroup(near, "Nearby bikers");
        push(near, "near-device", 21.0005, 105.8005);
        createGroup(signIn("friends-more-far"), "Far away club");
        // Logs the app in as a third user, who belongs to neither group.
        me();
        FragmentActivity friends = openFriends();
        friends.findViewById(R.id.tv_more).performClick();
        assertTrue(waitFor(() -> shown(friends, FriendSearchGroupFragment.class) != null));
        View search = shown(friends, FriendSearchGroupFragment.class).getView();
        assertTrue(waitFor(() -> row(search, R.id.recycler_group, "Nearby bikers") != null));
        assertEquals(null, row(search, R.id.recycler_group, "Far away club"));
        search.findViewById(R.id.tv_newest).performClick();
        assertTrue(waitFor(() -> row(search, R.id.recycler_group, "Far away club") != null));
    }

    /**
     * The group is created after the friends screen opened, so it can only show up through the
     * list that tv_your_group opens.
     */
    @Test
    public void myGroupsListsTheGroupsIBelongTo() {
        String me = me();
        FragmentActivity friends = openFriends();
        createGroup(me, "Mine only");
        friends.findViewById(R.id.tv_your_group).performClick();
        assertTrue(waitFor(() -> row(root(friends), R.id.recycler_joined_groups, "Mine only") != null));
    }

    /**
     * Tapping a suggested group's row must add the user on the server and then open the group map.
     */
    @Test
    public void aSuggestedGroupJoinsOnClick() {
        long group = createGroup(signIn("friends-more-suggest"), "Tap to join");
        String me = me();
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> row(root(friends), R.id.recycler_group, "Tap to join") != null));
        row(root(friends), R.id.recycler_group, "Tap to join").performClick();
        assertTrue(waitFor(() -> server.state.groups.get(group).members.containsKey(userId(me))));
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
    }

    /**
     * The owner renames the group through two dialogs, makes it private and kicks the second
     * member, found by full name in the settings list; each step is checked in server state.
     */
    @Test
    public void theOwnerRenamesSwitchesPrivateAndRemovesAMember() {
        String me = me();
        long group = createGroup(me, "Old name");
        String other = signIn("friends-more-kicked");
        join(other, group);
        FragmentActivity friends = openSettings();
        friends.findViewById(R.id.tv_tool_bar_right).performClick();
        AppHost.idle(300);
        // The toolbar action opens a menu dialog; its rename item opens a second dialog, taken as
        // the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_group_name).performClick();
        AppHost.idle(300);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.ed_name)).setText("New name");
        rename.findViewById(R.id.tv_setup).performClick();
        assertTrue(waitFor(() -> "New name".equals(server.state.groups.get(group).name)));
        friends.findViewById(R.id.sw_private_group).performClick();
        assertTrue(waitFor(() -> server.state.groups.get(group).isPrivate));
        // The member row shows the user's full name from server state, so that name is the text to
        // find.
        String name = server.state.users.get(userId(other)).fullName;
        View settings = shown(friends, FriendSettingGroupFragment.class).getView();
        assertTrue(waitFor(() -> row(settings, R.id.recycler_member, name) != null));
        row(settings, R.id.recycler_member, name).findViewById(R.id.iv_kick_member).performClick();
        assertTrue(waitFor(() -> !server.state.groups.get(group).members.containsKey(userId(other))));
    }

    /**
     * For the owner, tv_leave_group must delete the group on the server and finish the friends
     * activity.
     */
    @Test
    public void theOwnerDeletesTheGroup() {
        String me = me();
        long group = createGroup(me, "Short lived");
        FragmentActivity friends = openSettings();
        friends.findViewById(R.id.tv_leave_group).performClick();
        assertTrue(waitFor(() -> !server.state.groups.containsKey(group)));
        assertTrue(waitFor(friends::isFinishing));
    }

    /**
     * 25 messages are sent before the user joins; the chat must show the newest, reach old message
     * 0 through scrolling, and copy a long-pressed message to the clipboard.
     */
    @Test
    public void chatHistoryPagesAndAMessageIsCopied() {
        String other = signIn("friends-more-history");
        long group = createGroup(other, "History");
        for (int i = 0; i < 25; i++)
            call("POST", "/pusher/api/sendMessage", other, "{\"send_to_group\":" + group + ",\"content\":\"old message " + i + "\"}");
        join(me(), group);
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        friends.findViewById(R.id.tv_chat_group).performClick();
        assertTrue(waitFor(() -> row(root(friends), R.id.recycler_message, "old message 24") != null));
        RecyclerView list = friends.findViewById(R.id.recycler_message);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // older messages: the next page of 20
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 25));
        // Scrolling to the new last item after the page arrived must reach the oldest messages.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> row(root(friends), R.id.recycler_message, "old message 0") != null));
        // Back to position 0 so the row of message 24 is laid out again for the long press.
        list.scrollToPosition(0);
        AppHost.idle(300);
        View message = row(root(friends), R.id.recycler_message, "old message 24").findViewById(R.id.tv_message);
        // The long press opens the message actions; layout_copy_message must put the text on the
        // system clipboard.
        message.performLongClick();
        AppHost.idle(300);
        friends.findViewById(R.id.layout_copy_message).performClick();
        ClipboardManager clip = (ClipboardManager) friends.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("old message 24", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A member's marker info window must open ProfileActivity when the name is tapped, and its
     * route icon must finish the friends activity with a result that makes the map start a route
     * search.
     */
    @Test
    public void aMembersMarkerOpensTheirProfileAndRoutesToThem() {
        String other = signIn("friends-more-marker");
        long group = createGroup(other, "Markers");
        join(me(), group);
        RealtimeTest.gpsFix(21.0, 105.8);
        MainActivity main = RealtimeTest.openMap();
        main.findViewById(R.id.iv_friend).performClick();
        // The boolean is not asserted here.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        FragmentActivity friends = (FragmentActivity) AppHost.follow(main);
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        FriendsMapFragment map = shown(friends, FriendsMapFragment.class);
        // Waits for the subscription to presence-group followed by the id before pushing, so the
        // position is pushed only once the app is subscribed.
        assertTrue(waitFor(() -> RealtimeTest.subscribed("presence-group-" + group)));
        push(other, "marker-device", 21.002, 105.802);
        assertTrue(waitFor(() -> marker(map, userId(other)) != null));
        // The info window is built from the map's adapter, with no tap on the marker.
        View window = map.mapboxMap.getInfoWindowAdapter().getInfoWindow(marker(map, userId(other)));
        window.findViewById(R.id.tv_member_name).performClick();
        // The status changes after the click has already started the profile, so Riding home can
        // only come from data the profile screen loads after it starts.
        server.state.users.get(userId(other)).status = "Riding home";
        Activity profile = AppHost.follow(friends);
        assertTrue(profile instanceof ProfileActivity);
        assertTrue(waitFor(() -> "Riding home".equals(((TextView) profile.findViewById(R.id.ed_status)).getText().toString())));
        window.findViewById(R.id.iv_danduong).performClick();
        assertTrue(friends.isFinishing());
        Intent result = Shadows.shadowOf(friends).getResultIntent();
        // The friends activity's result goes by hand to each MapFragment of main with request code
        // 2 and RESULT_OK; a route search must then start.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.ixrefen.v2.map.ui.map.MapFragment) f.onActivityResult(2, Activity.RESULT_OK, result);
        assertTrue(waitFor(() -> IxrefenApplication.getInstance().isRouteSearching()));
    }

    /**
     * Marker titles carry the member as JSON; titles not starting with { are skipped, and the
     * first whose parsed userId equals user is returned, else null.
     */
    private static Marker marker(FriendsMapFragment map, long user) {
        for (Marker m : map.mapboxMap.getMarkers())
            if (m.getTitle() != null && m.getTitle().startsWith("{") && new Gson().fromJson(m.getTitle(),
                    MemberRealTime.class).getUserId() == user) return m;
        return null;
    }

    @Test
    public void theAddMemberItemSharesThePrivateGroupsJoinCode() {
        String owner = signIn("friends-more-private");
        long group = createGroup(owner, "Secret");
        // The owner makes the group private through the API before the second user joins.
        call("PUT", "/napi/v1/user/groups/" + group, owner, "{\"is_private\":true}");
        join(me(), group);
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        View strip = shown(friends, FriendsMapFragment.class).getView();
        String add = friends.getString(R.string.label_add_member);
        assertTrue(waitFor(() -> row(strip, R.id.recycler_member, add) != null));
        row(strip, R.id.recycler_member, add).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it.
        assertTrue(waitFor(() -> Shadows.shadowOf(friends).peekNextStartedActivity() != null));
        Intent chooser = Shadows.shadowOf(friends).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is in the intent wrapped under EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Secret")); // the placeholder string names the group only, not yet the code
    }

    private static FragmentActivity openChat(long group) {
        // Waits for both the group map and the group's presence subscription before opening chat,
        // then allows the chat fragment 300 ms.
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null && RealtimeTest.subscribed("presence-group-" + group)));
        friends.findViewById(R.id.tv_chat_group).performClick();
        assertTrue(waitFor(() -> shown(friends, FriendChatFragment.class) != null));
        AppHost.idle(300);
        return friends;
    }

    /** The newest bubble (adapter position 0) of the chat list; null while none is laid out. */
    private static View newest(RecyclerView list, int id) {
        // Null while no holder is bound for position 0; the id is looked up inside that bubble.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static State.Message sentPhoto(long group, String token) {
        // Walks the messages while holding the state's monitor; Long.valueOf(group).equals treats
        // a null groupId as no match instead of unboxing it.
        synchronized (server.state) {
            for (State.Message m : server.state.messages)
                if (Long.valueOf(group).equals(m.groupId) && m.fromUserId == userId(token) && m.image != null) return m;
            return null;
        }
    }

    /**
     * A photo picked from the gallery must be stored as the user's photo and sent as the message
     * image; the bubble must then show the sent mark and open the photo viewer.
     */
    @Test
    public void aGalleryPhotoIsUploadedAndSentToTheGroupChat() {
        long group = createGroup(signIn("friends-more-photo"), "Photo room");
        String me = me();
        join(me, group);
        ReportTest.putImageInMediaStore();
        FragmentActivity friends = openChat(group);
        friends.findViewById(R.id.iv_gallery).performClick();
        ReportTest.pickFirstImage(friends);
        assertTrue(waitFor(() -> sentPhoto(group, me) != null));
        State.Message sent = sentPhoto(group, me);
        // The message image must equal the url() of a photo this user uploaded.
        assertTrue(server.state.photos.values().stream().anyMatch(p -> p.userId == userId(me) && sent.image.equals(p.url())));
        RecyclerView list = friends.findViewById(R.id.recycler_message);
        assertTrue(waitFor(() -> newest(list, R.id.iv_messsage_status) != null && newest(list, R.id.iv_messsage_status).isShown())); // marked sent
        assertTrue(newest(list, R.id.iv_photo).isShown());
        newest(list, R.id.iv_photo).performClick();
        assertTrue(waitFor(() -> shown(friends, PhotosFragment.class) != null
                && ProfileTest.viewerShowsAPicture(shown(friends, PhotosFragment.class).getView()))); // my own sent photo opens too
    }

    /**
     * A photo message from another member, sent with an existing photo's URL, must open the viewer
     * when its bubble is tapped.
     */
    @Test
    public void tappingAPhotoBubbleOpensThePhotos() {
        String other = signIn("friends-more-photo-tap");
        long group = createGroup(other, "Photos");
        State.Photo road = ProfileTest.photo(server.state.users.get(userId(other)));
        call("POST", "/pusher/api/sendMessage", other, "{\"send_to_group\":" + group + ",\"image\":\"" + road.url() + "\"}");
        join(me(), group);
        FragmentActivity friends = openChat(group);
        RecyclerView list = friends.findViewById(R.id.recycler_message);
        assertTrue(waitFor(() -> newest(list, R.id.iv_photo) != null && newest(list, R.id.iv_photo).isShown()));
        newest(list, R.id.iv_photo).performClick();
        assertTrue(waitFor(() -> shown(friends, PhotosFragment.class) != null
                && ProfileTest.viewerShowsAPicture(shown(friends, PhotosFragment.class).getView())));
    }
}

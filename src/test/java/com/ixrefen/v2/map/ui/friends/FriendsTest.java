/*
 * Robolectric tests that drive the friends feature end to end against a BackendServer taken from
 * AppHost. Each test seeds server state with the RealtimeTest helpers (signIn, createGroup, join)
 * and signs the app in as a fresh user through me(). It then opens FriendsActivity from the map
 * with openFriends, acts on views, and polls with waitFor until the screen, server.state or the
 * realtime channel subscriptions show the result. Channels are checked by name, using the
 * "presence-group-" prefix plus the group id and the "private-myself-" prefix plus the user id.
 */
package com.ixrefen.v2.map.ui.friends;

import static com.ixrefen.v2.map.cache.RealtimeTest.call;
import static com.ixrefen.v2.map.cache.RealtimeTest.createGroup;
import static com.ixrefen.v2.map.cache.RealtimeTest.join;
import static com.ixrefen.v2.map.cache.RealtimeTest.logInApp;
import static com.ixrefen.v2.map.cache.RealtimeTest.signIn;
import static com.ixrefen.v2.map.cache.RealtimeTest.subscribed;
import static com.ixrefen.v2.map.cache.RealtimeTest.userId;
import static com.ixrefen.v2.map.cache.RealtimeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.cache.RealtimeTest;
import com.ixrefen.v2.map.ui.friends.chat.FriendChatFragment;
import com.ixrefen.v2.map.ui.friends.map.FriendsMapFragment;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * One server for the whole class, set once in replacements; tests read its state directly to
     * check what the app sent.
     */
    private static BackendServer server;
    /**
     * Counter that me() bumps so every login name in a run differs, even next to users made by
     * earlier tests on the same server.
     */
    private static int users;

    /**
     * Runs once per class, so all tests share the same backend instance.
     */
    @BeforeClass
    public static void replacements() {
        server = AppHost.backend();
    }

    @After
    public void close() {
        // Runs after every test; aSixDigitCodeJoinsTheGroupAndShowsItsMap also calls it mid-test
        // and expects both channel subscriptions to be dropped afterwards.
        AppHost.closeAll();
    }

    /** From the map's friends button (logged in, with a fix) to FriendsActivity. */
    static FragmentActivity openFriends() {
        // The fix is set before the map opens; MapMenusTest shows that without location access the
        // friends button only toasts and starts nothing.
        RealtimeTest.gpsFix(21.0, 105.8);
        MainActivity main = RealtimeTest.openMap();
        main.findViewById(R.id.iv_friend).performClick();
        // Polls until the click has recorded a started activity; peek leaves the intent queued so
        // AppHost.follow can launch it next.
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        FragmentActivity friends = (FragmentActivity) AppHost.follow(main);
        assertTrue(friends instanceof FriendsActivity);
        // Gives the hub half a second to attach its fragments before tests look for them.
        AppHost.idle(500);
        return friends;
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached, so
     * tests can both wait for a screen and assert that it is absent.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Substring search over AppHost's text description of the activity, so a group name matches
     * wherever it appears.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.describe(activity).contains(text);
    }

    private static String me() {
        // Builds names such as "friends-3-" followed by the current nanoTime; the value logInApp
        // returns is what userId, join and call take as this user.
        return logInApp("friends-" + (++users) + "-" + System.nanoTime());
    }

    @Test
    public void hubListsSuggestedGroups() {
        // Another account owns the group, so it can only reach the new user as a suggestion.
        createGroup(signIn("friends-suggester"), "Suggested riders");
        me();
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shows(friends, "Suggested riders")));
    }

    @Test
    public void aSixDigitCodeJoinsTheGroupAndShowsItsMap() {
        long group = createGroup(signIn("friends-owner"), "Code club");
        String me = me();
        FragmentActivity friends = openFriends();
        EditText code = friends.findViewById(R.id.ed_code);
        // Only the text is set and no button is pressed, so entering the group's six-digit code is
        // what starts the join.
        code.setText(String.valueOf(server.state.groups.get(group).code));
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        assertTrue(server.state.groups.get(group).members.containsKey(userId(me)));
        // After joining, the app must hold both the group's presence channel and the user's
        // private channel.
        assertTrue(waitFor(() -> subscribed("presence-group-" + group)));
        assertTrue(waitFor(() -> subscribed("private-myself-" + userId(me))));
        assertTrue(waitFor(() -> shows(friends, "Code club")));
        AppHost.closeAll();
        // Closing the screens must unsubscribe from both channels, not just one.
        assertTrue(waitFor(() -> !subscribed("private-myself-" + userId(me)) && !subscribed("presence-group-" + group)));
    }

    @Test
    public void aWrongCodeShowsTheExpiredCodeMessage() {
        me();
        FragmentActivity friends = openFriends();
        ((EditText) friends.findViewById(R.id.ed_code)).setText("000001");
        assertTrue(waitFor(() -> ShadowToast.showedToast(friends.getString(R.string.msg_friend_join_expired_code))));
        assertEquals(null, shown(friends, FriendsMapFragment.class));
    }

    @Test
    public void createAGroupWithTheSetupDialog() {
        String me = me();
        FragmentActivity friends = openFriends();
        friends.findViewById(R.id.tv_create_new_group).performClick();
        AppHost.idle(500);
        Dialog setup = ShadowDialog.getLatestDialog();
        EditText name = setup.findViewById(R.id.ed_group_name);
        name.setText("x");
        // Typing and then clearing the name checks that the setup button follows text changes
        // rather than only its first state.
        name.setText("");
        assertFalse(setup.findViewById(R.id.tv_setup).isEnabled());
        name.setText("Night ride");
        setup.findViewById(R.id.tv_setup).performClick();
        // Exactly one group must appear for this fresh user, and it must be owned by them.
        assertTrue(waitFor(() -> server.state.groupsOf(userId(me)).size() == 1));
        State.Group g = server.state.groupsOf(userId(me)).get(0);
        assertEquals("Night ride", g.name);
        assertEquals(userId(me), g.ownerId);
        assertTrue(waitFor(() -> subscribed("presence-group-" + g.id)));
    }

    @Test
    public void chatSendsTextAndShowsLiveMessages() {
        String other = signIn("friends-chatter");
        long group = createGroup(other, "Chat room");
        String me = me();
        join(me, group);
        FragmentActivity friends = openFriends();
        // The user is already a member, so the hub goes straight to the group map and joins its
        // presence channel.
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null && subscribed("presence-group-" + group)));
        friends.findViewById(R.id.tv_chat_group).performClick();
        assertTrue(waitFor(() -> shown(friends, FriendChatFragment.class) != null));
        ((EditText) friends.findViewById(R.id.ed_message)).setText("hello crew");
        friends.findViewById(R.id.iv_sent_message).performClick();
        assertTrue(waitFor(() -> {
            // Walks the message list while holding the server.state monitor.
            synchronized (server.state) {
                for (State.Message m : server.state.messages)
                    if ("hello crew".equals(m.content) && m.groupId == group && m.fromUserId == userId(me)) return true;
                return false;
            }
        }));
        // The other member posts through the server's API; the text must then reach this screen
        // live over the subscribed channel.
        call("POST", "/pusher/api/sendMessage", other, "{\"send_to_group\":" + group + ",\"content\":\"welcome aboard\"}");
        assertTrue(waitFor(() -> shows(friends, "welcome aboard")));
    }

    @Test
    public void aMemberLeavesFromTheSettings() {
        long group = createGroup(signIn("friends-host"), "Leavers");
        String me = me();
        join(me, group);
        FragmentActivity friends = openFriends();
        assertTrue(waitFor(() -> shown(friends, FriendsMapFragment.class) != null));
        // Opens the group settings, where the leave action is expected to appear.
        friends.findViewById(R.id.iv_right).performClick();
        AppHost.idle(500);
        assertNotNull(friends.findViewById(R.id.tv_leave_group));
        friends.findViewById(R.id.tv_leave_group).performClick();
        assertTrue(waitFor(() -> !server.state.groups.get(group).members.containsKey(userId(me))));
        // Leaving must both drop the membership on the server and finish FriendsActivity.
        assertTrue(waitFor(friends::isFinishing));
    }
}

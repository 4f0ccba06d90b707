/*
 * Process-wide singleton that owns one Pusher connection and one presence channel for the current
 * group, together with the cached GroupInfo for it. connect builds an authorizer that sends the
 * stored token as the Authorization header, configures the client, opens the connection and
 * subscribes to "presence-group-<id>" with a GroupChannelListener. That listener reads this
 * object's channel and listeners fields. Fragments register a PresenceGroupListener keyed by the
 * fragment to receive the decoded events, and removeListener drops it; disconnect tears down the
 * connection and clears the group info.
 */
package com.ixrefen.v2.map.cache;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnDestroyedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.utils.ApiServices;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.util.HttpAuthorizer;

import java.util.HashMap;
import java.util.Map;

public class PresenceGroupManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static PresenceGroupManager instance = new PresenceGroupManager();
    private Pusher pusher;
    /**
     * Package-private so GroupChannelListener can read it; null until the first connect.
     */
    PresenceChannel channel;
    private String channelName;
    private GroupInfo groupInfo;
    /**
     * Keyed by fragment, so one fragment holds at most one listener; package-private because
     * GroupChannelListener iterates it on each event.
     */
    Map<BaseFragment, PresenceGroupListener> listeners;

    public static PresenceGroupManager getInstance() {
        return instance;
    }

    private PresenceGroupManager() {
        listeners = new HashMap<>();
    }

    private void subscribeChannel() {
        // Binds all six event names that GroupChannelListener.onEvent switches on, so an event not
        // listed here never reaches it. Requires pusher and channelName to be set, which connect
        // does first.
        channel = pusher.subscribePresence(channelName, new GroupChannelListener(this),
                "update-location", "on-message", "on-joined", "on-leaved", "on-destroyed", "remove-location");
    }

    public void connect(long groupId){

        // For groupId 42 this gives "presence-group-42"; the "presence-" prefix makes Pusher treat
        // it as a presence channel, which needs the authorizer below.
        this.channelName = "presence-group-" + String.valueOf(groupId);

        // For Auth (private and Presence channels)
        HttpAuthorizer authorizer = new HttpAuthorizer(ApiServices.resolveUrl("https://realtime.example/api/auth"));
        HashMap<String, String> authHeader = new HashMap<String, String>();
        // The token is read at connect time, so a token that changes later is only sent after
        // connect is called again.
        authHeader.put("Authorization",  IxrefenApplication.getInstance().getDataManager().getToken());
        authorizer.setHeaders(authHeader);

        // create options object and assign custom authorizer
        PusherOptions options = new PusherOptions();
        options.setCluster("ap1");
        PusherBackend.apply(options);
        options.setAuthorizer(authorizer);

        // Creates a Pusher client using options object
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);

        // Connect
        pusher.connect(new PusherConnectionLogger(this));

        // Subscribe to channel (with event listeners)
        subscribeChannel();
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void addListener(BaseFragment who, PresenceGroupListener listener) {
        // A fragment that is already registered keeps its first listener, and a later call with a
        // different listener is ignored rather than replacing it.
        if (!listeners.containsKey(who)) {
            listeners.put(who, listener);
        }
    }

    public void removeListener(BaseFragment who) {
        if (who != null) {
            if (listeners.containsKey(who)) {
                // Removing through the key set removes the whole entry from the map.
                listeners.keySet().remove(who);
            }
        }
    }

    public void disconnect() {
        // Guards the case where connect has never run and pusher is still null.
        if (pusher != null) {
            pusher.disconnect();
            pusher.unsubscribe(channelName);
        }
        // Clears the cached group info, so getGroupInfo returns null until setGroupInfo is called
        // again.
        if (groupInfo != null) {
            groupInfo = null;
        }
    }

    public void setGroupInfo(GroupInfo groupsResponse) {
        groupInfo = groupsResponse;
    }

    /**
     * Each method matches one event name bound in subscribeChannel; all of them except
     * onRemoveLocation also receive the group id parsed from the channel name.
     */
    public interface PresenceGroupListener {
        void onUpdateLocation(long groupId, MemberRealTime memberResponse);
        void onMessage(long groupId, OnMessageResponse messageResponse);
        void onJoined(long groupId, OnJoinedResponse onJoinedResponse);
        void onLeaved(long groupId, OnLeavedResponse onLeavedResponse);
        void onDestroyed(long groupId, OnDestroyedResponse onDestroyedResponse);
        void onRemoveLocation(OnRemoveLocationResponse onRemoveLocationResponse);
    }
}

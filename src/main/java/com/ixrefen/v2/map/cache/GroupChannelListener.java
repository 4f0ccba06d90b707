/*
 * Receives events from the presence channel that PresenceGroupManager subscribes to, decodes each
 * event's JSON payload with Gson into the response type for that event name, and passes it to
 * every registered listener in the manager's listeners map. The group id is derived from the
 * channel name once per event and is handed to every callback except the remove-location one. The
 * presence membership callbacks only log or do nothing, so joins and leaves reach listeners
 * through the named custom events instead. The manager's channel and listeners fields are read
 * directly, so this state is shared with the manager that owns the listener.
 */
package com.ixrefen.v2.map.cache;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnDestroyedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnJoinedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnLeavedResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.utils.IdParser;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;

import java.util.Map;
import java.util.Set;
import timber.log.Timber;

/**
 * Each call to PresenceGroupManager.subscribeChannel creates a new instance bound to that same
 * manager.
 */
class GroupChannelListener implements PresenceChannelEventListener {
    /**
     * Read at every event rather than copied, so listeners added or removed after subscribing are
     * reflected on the next event.
     */
    final PresenceGroupManager manager;

    GroupChannelListener(PresenceGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAuthenticationFailure(String channelName, Exception e) {
        Timber.d("Authentication failure due to [" + channelName + "], exception was [" + e + "]");
    }

    /**
     * Presence-level joins are only logged; listeners learn of joins from the on-joined event
     * handled in onEvent.
     */
    @Override
    public void userSubscribed(String channelName, User member) {
        Timber.d("on-joined" + "---" + member);
    }

    @Override
    public void userUnsubscribed(String channelName, User member) {

    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Timber.d("Subscription to channel [" + manager.channel.getName() + "] succeeded");
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> members) {

    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        String channelName = pusherEvent.getChannelName();
        String event = pusherEvent.getEventName();
        String data = pusherEvent.getData();
        // IdParser derives the group id from the channel name, which the manager builds as
        // "presence-group-" followed by the id, e.g. presence-group-42 for group 42. The id is
        // computed before the switch, even for event names that are not handled.
        long groupId = IdParser.parseTrailingId(channelName);
        // Only the six event names bound in PresenceGroupManager.subscribeChannel are handled, and
        // the case strings must match those bindings exactly; any other name falls through with no
        // effect.
        switch (event) {
            case "update-location":
                // Decoded once before the loop, so every listener receives the same MemberRealTime
                // instance.
                MemberRealTime memberRealTime = new Gson().fromJson(data, MemberRealTime.class);
                Timber.d("update-location" + "---" + data);

                // Entries with a null fragment key or a null listener are skipped; HashMap allows
                // one null key and null values, and addListener rejects neither.
                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onUpdateLocation(groupId, memberRealTime);
                }
                break;
            case "on-message":
                Timber.d("on-message" + "---" + data);
                OnMessageResponse messageResponse = new Gson().fromJson(data, OnMessageResponse.class);

                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onMessage(groupId, messageResponse);
                }
                break;
            case "on-joined":
                Timber.d("on-joined" + "---" + data);
                OnJoinedResponse onJoinedResponse = new Gson().fromJson(data, OnJoinedResponse.class);

                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onJoined(groupId, onJoinedResponse);
                }
                break;
            case "on-leaved":
                Timber.d("on-leaved" + "---" + data);
                OnLeavedResponse onLeavedResponse = new Gson().fromJson(data, OnLeavedResponse.class);

                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onLeaved(groupId, onLeavedResponse);
                }
                break;
            case "on-destroyed":
                Timber.d("on-destroyed" + "---" + data);
                OnDestroyedResponse onDestroyedResponse = new Gson().fromJson(data, OnDestroyedResponse.class);

                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onDestroyed(groupId, onDestroyedResponse);
                }
                break;
            // Unlike the other events, no group id is passed on, so listeners get only the decoded
            // response.
            case "remove-location":
                Timber.d("remove-location" + "---" + data);
                OnRemoveLocationResponse onRemoveLocationResponse = new Gson().fromJson(data, OnRemoveLocationResponse.class);

                for (Map.Entry<BaseFragment, PresenceGroupManager.PresenceGroupListener> entry: manager.listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onRemoveLocation(onRemoveLocationResponse);
                }
                break;
        }
    }
}

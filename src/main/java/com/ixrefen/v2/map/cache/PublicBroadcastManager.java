package com.ixrefen.v2.map.cache;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

public class PublicBroadcastManager implements ChannelEventListener {
    private static PublicBroadcastManager instance;
    private Pusher pusher;

    private Map<BaseFragment, PublicBroadcastListener> listeners = new HashMap<>();

    private PublicBroadcastManager() {
        PusherOptions options = new PusherOptions();
        options.setCluster("ap1");
        PusherBackend.apply(options);
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
    }

    public synchronized static PublicBroadcastManager getInstance() {
        if (instance == null)
            instance = new PublicBroadcastManager();
        return instance;
    }

    public void connect() {
        // Open the connection, then listen on the public channel
        pusher.connect();
        pusher.subscribe("public-broadcast", this, "update-location");
    }

    public void disconnect() {
        Timber.d("pusher disconnected");
        if (pusher != null) {
            pusher.unsubscribe("public-broadcast");
            pusher.disconnect();
        }
        instance = null;
    }

    public interface PublicBroadcastListener {
        void onUpdateLocation(MemberRealTime response);
        void onRemoveLocation(OnRemoveLocationResponse response);
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {

    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        String channelName = pusherEvent.getChannelName();
        String event = pusherEvent.getEventName();
        String data = pusherEvent.getData();
        switch (event) {
            case "update-location": {
                Timber.d("update-location" + "---" + data);
                MemberRealTime memberRealTime = new Gson().fromJson(data, MemberRealTime.class);
                for (Map.Entry<BaseFragment, PublicBroadcastListener> entry : listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        entry.getValue().onUpdateLocation(memberRealTime);
                    }
                }
                break;
            }
            case "remove-location": {
                Timber.d("remove-location" + "---" + data);
                OnRemoveLocationResponse onRemoveLocationResponse = new Gson().fromJson(data, OnRemoveLocationResponse.class);
                for (Map.Entry<BaseFragment, PublicBroadcastListener> entry: listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onRemoveLocation(onRemoveLocationResponse);
                }
                break;
            }
        }
    }

    public void removeListener(BaseFragment who) {
        if (who != null) {
            if (listeners.containsKey(who)) {
                listeners.keySet().remove(who);
            }
        }
    }
}

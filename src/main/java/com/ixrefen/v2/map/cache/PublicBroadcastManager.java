package com.ixrefen.v2.map.cache;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.OnRemoveLocationResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.ChannelEventListener;

import java.util.HashMap;
import java.util.Map;

public class PublicBroadcastManager implements ChannelEventListener {
    private static PublicBroadcastManager instance;
    private Pusher pusher;

    private Map<BaseFragment, PublicBroadcastListener> listeners = new HashMap<>();

    private PublicBroadcastManager() {
        PusherOptions options = new PusherOptions();
        options.b("ap1");
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
    }

    public synchronized static PublicBroadcastManager getInstance() {
        if (instance == null)
            instance = new PublicBroadcastManager();
        return instance;
    }

    public void connect() {
        // Open the connection, then listen on the public channel
        pusher.a();
        pusher.subscribe("public-broadcast", this, "update-location");
    }

    public void disconnect() {
        i.a.b_2.b("pusher disconnected");
        if (pusher != null) {
            pusher.a("public-broadcast");
            pusher.b();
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
    public void onEvent(String channelName, String event, String data) {
        switch (event) {
            case "update-location": {
                i.a.b_2.b("update-location" + "---" + data);
                MemberRealTime memberRealTime = new Gson().fromJson(data, MemberRealTime.class);
                for (Map.Entry<BaseFragment, PublicBroadcastListener> entry : listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        entry.getValue().onUpdateLocation(memberRealTime);
                    }
                }
                break;
            }
            case "remove-location": {
                i.a.b_2.b("remove-location" + "---" + data);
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

package com.ixrefen.v2.map.cache;

import com.google.gson.Gson;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.response.OnFolowResponse;
import com.ixrefen.v2.map.data.network.model.response.OnInviteResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.utils.ApiServices;
import com.ixrefen.v2.map.utils.IdParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

public class PrivateChannelManager implements ConnectionEventListener, PrivateChannelEventListener {
    private static PrivateChannelManager instance = new PrivateChannelManager();

    public static PrivateChannelManager getInstance() {
        return instance;
    }

    private Map<BaseFragment, PrivateChannelListener> listeners = new HashMap<>();

    private Pusher pusher;
    private PrivateChannel channel;
    private String channelName;

    private PrivateChannelManager() {

    }

    private void clearListeners() {
        listeners.clear();
    }

    private void subscribeChannel() {
        channel = pusher.subscribePrivate(channelName, this, "on-message", "on-folow", "on-invite");
    }

    public void connect(long userId) {

        this.channelName = "private-myself-" + String.valueOf(userId);

        // For Auth (private and Presence channels)
        HttpAuthorizer authorizer = new HttpAuthorizer(ApiServices.resolveUrl("https://realtime.example/api/auth"));
        HashMap<String, String> authHeader = new HashMap<String, String>();
        authHeader.put("Authorization", IxrefenApplication.getInstance().getDataManager().getToken());
        authorizer.setHeaders(authHeader);

        // create options object and assign custom authorizer
        PusherOptions options = new PusherOptions();
        options.setCluster("ap1");
        PusherBackend.apply(options);
        options.setAuthorizer(authorizer);

        // Creates a Pusher client using options object
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);

        // Connect
        pusher.connect(this);

        // Subscribe to channel (with event listeners)
        subscribeChannel();
    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        Timber.d(change.getCurrentState().name());
    }

    @Override
    public void onError(String message, String code, Exception e) {
        Timber.d("An error was received with message [" + message + "], code [" + code + "], exception [" + e + "]");
    }

    @Override
    public void onEvent(PusherEvent pusherEvent) {
        String channelName = pusherEvent.getChannelName();
        String event = pusherEvent.getEventName();
        String data = pusherEvent.getData();
        long userId = IdParser.parseTrailingId(channelName);
        switch (event) {
            case "on-message":
                Timber.d("on-message" + "---" + data);
                OnMessageResponse messageResponse = new Gson().fromJson(data, OnMessageResponse.class);

                for (Map.Entry<BaseFragment, PrivateChannelListener> entry : listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onMessage(userId, messageResponse);
                }
                break;
            case "on-folow":
                Timber.d("on-folow" + "---" + data);
                OnFolowResponse folowResponse = new Gson().fromJson(data, OnFolowResponse.class);

                for (Map.Entry<BaseFragment, PrivateChannelListener> entry : listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onFollow(userId, folowResponse);
                }
                break;
            case "on-invite":
                Timber.d("on-invite" + "---" + data);
                OnInviteResponse inviteResponse = new Gson().fromJson(data, OnInviteResponse.class);

                for (Map.Entry<BaseFragment, PrivateChannelListener> entry : listeners.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null)
                        entry.getValue().onInvite(userId, inviteResponse);
                }
                break;
        }
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Timber.d("Subscription to channel [" + channel.getName() + "] succeeded");
    }

    @Override
    public void onAuthenticationFailure(String channelName, Exception e) {
        Timber.d("Authentication failure due to [" + channelName + "], exception was [" + e + "]");
    }

    public interface PrivateChannelListener {
        void onFollow(long userId, OnFolowResponse folowResponse);

        void onInvite(long userId, OnInviteResponse inviteResponse);

        void onMessage(long userId, OnMessageResponse messageResponse);
    }

    public void removeListener(BaseFragment who) {
        if (who != null) {
            if (listeners.containsKey(who)) {
                listeners.keySet().remove(who);
            }
        }
    }

    public void disconnect() {
        if (pusher != null) {
            pusher.disconnect();
        }
        clearListeners();
    }
}

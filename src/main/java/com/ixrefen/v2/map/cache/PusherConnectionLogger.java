package com.ixrefen.v2.map.cache;

import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;

class PusherConnectionLogger implements ConnectionEventListener {

    final PresenceGroupManager api;

    PusherConnectionLogger(PresenceGroupManager api) {
        this.api = api;
    }


    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        i.a.b_2.d(change.a().name());
    }

    @Override
    public void onError(String s, String s1, Exception e) {
        i.a.b_2.a(e, "%s-code%s", s, s1);
    }
}

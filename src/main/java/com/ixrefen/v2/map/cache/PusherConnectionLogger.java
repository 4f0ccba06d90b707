/*
 * Logs Pusher connection events through Timber: each state change at info level by its state name,
 * and each error together with its exception.
 */
package com.ixrefen.v2.map.cache;

import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;
import timber.log.Timber;

class PusherConnectionLogger implements ConnectionEventListener {

    final PresenceGroupManager api;

    PusherConnectionLogger(PresenceGroupManager api) {
        this.api = api;
    }


    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        Timber.i(change.getCurrentState().name());
    }

    @Override
    public void onError(String s, String s1, Exception e) {
        // The two strings are joined as "%s-code%s", so "timeout" with "4001" logs
        // "timeout-code4001".
        Timber.e(e, "%s-code%s", s, s1);
    }
}

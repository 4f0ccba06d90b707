package com.ixrefen.v2.map.cache;

import com.pusher.client.PusherOptions;

import okhttp3.HttpUrl;

/**
 * With the system property ixrefen.backend set, points the Pusher client at the Pusher service that runs
 * beside that backend: its host, port + 1, plain ws. Unset: the options stay as the managers built them.
 */
final class PusherBackend {

    private PusherBackend() {
    }

    static PusherOptions apply(PusherOptions options) {
        String backend = System.getProperty("ixrefen.backend");
        HttpUrl url = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (url != null) {
            options.setHost(url.host());
            options.setWsPort(url.port() + 1);
            options.setUseTLS(false);
        }
        return options;
    }
}

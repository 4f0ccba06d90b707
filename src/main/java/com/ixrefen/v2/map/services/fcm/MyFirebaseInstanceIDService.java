/*
 * Logs each refreshed Firebase instance ID token at debug level; nothing in this class stores or
 * sends it.
 */
package com.ixrefen.v2.map.services.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import logging.util.Logger;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.debug("Token: %s", refreshedToken);
    }
}

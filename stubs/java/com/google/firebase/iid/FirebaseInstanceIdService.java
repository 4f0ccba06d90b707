/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (removed from firebase-iid; no served
 * version has it). It is the service the system starts with the com.google.firebase.INSTANCE_ID_EVENT
 * action when the instance-ID token changes: a start calls onTokenRefresh(), which the app overrides
 * (MyFirebaseInstanceIDService reads the new token with FirebaseInstanceId.getToken()).
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the instance-ID token has changed. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

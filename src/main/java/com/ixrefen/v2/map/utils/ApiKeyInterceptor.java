package com.ixrefen.v2.map.utils;

import android.text.TextUtils;

import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the access token the app got from user/signin (prefs "token") as
 * "Authorization: Bearer token" on every request of the clients built from ApiServices' main client.
 */
class ApiKeyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppSettingsImpl settings = AppSettingsImpl.peekInstance();
        String token = settings != null ? settings.getToken() : null;
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}

package com.ixrefen.v2.map.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the NAPI host for JSON, as the app's other API interfaces do per method
 * with @Headers("Accept:Application/Json").
 */
class NapiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Accept") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Accept", "Application/Json").build());
    }
}

/*
 * Sends chat messages and pushes the device location through POSTs under the api/ prefix of the
 * base URL; sendMessage returns an Observable and pushLocation a Single, each producing one
 * response or an error.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.data.network.model.response.SendMessageResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    @POST("api/sendMessage")
    Observable<SendMessageResponse> sendMessage(@Body SendMessageRequest request);

    @POST("api/pushLocation")
    Single<BaseResponse> pushLocation(@Body PushLocationRequest request);
}

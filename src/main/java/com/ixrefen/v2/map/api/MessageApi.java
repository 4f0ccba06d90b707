package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.data.network.model.response.SendMessageResponse;

import io.reactivex.j_2;
import io.reactivex.p;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    @POST("api/sendMessage")
    j_2<SendMessageResponse> sendMessage(@Body SendMessageRequest request);

    @POST("api/pushLocation")
    p<BaseResponse> pushLocation(@Body PushLocationRequest request);
}

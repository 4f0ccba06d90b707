/*
 * Posts a push answer request as JSON to the path PushAnswer, relative to the base URL, and
 * returns a Single that yields one BaseResponse or an error.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.request.PushAnswerRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PushAnswerApi {
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("PushAnswer")
    Single<BaseResponse> pushAnswer(@Body PushAnswerRequest body);
}

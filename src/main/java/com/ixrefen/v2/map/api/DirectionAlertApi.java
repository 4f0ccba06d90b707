/*
 * Declares the Retrofit endpoints for route directions and traffic alerts, each returning an
 * RxJava Observable that sends nothing until subscribed. Both paths start with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path the base URL
 * carries.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.request.AlertRequest;
import com.ixrefen.v2.map.data.network.model.response.AlertResponse;
import com.ixrefen.v2.map.data.network.model.response.direction.DirectionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DirectionAlertApi {
    /**
     * Still callable; the annotation only makes callers get a compile-time deprecation warning.
     */
    @Deprecated
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("/TrafficAlert")
    Observable<AlertResponse> sendTrafficAlert(@Body AlertRequest body);

    /**
     * The two booleans are written into the query as true or false, and the API key travels in the
     * query string of every request.
     */
    @GET("/Direction")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<DirectionResponse> getDirections(@Query("origin") String origin,
                                         @Query("destination") String destination,
                                         @Query("vehicle") String vehicle,
                                         @Query("origin_format") boolean originFormat,
                                         @Query("steps") boolean steps,
                                         @Query("api_key") String apiKey);
}

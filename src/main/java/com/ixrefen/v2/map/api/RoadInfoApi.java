/*
 * Reads road data for a coordinate: the speed limit at a latitude and longitude, and reverse
 * geocoding of a combined latlng string, both authenticated by an api_key query parameter.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.SpeedLimit;
import com.ixrefen.v2.map.data.network.model.response.ReverseGeoCodingResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RoadInfoApi {
    @GET("/roadinfo?")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<SpeedLimit> getSpeedLimit(@Query("lat") Double lat, @Query("lon") Double lon, @Query("api_key") String apiKey);

    @GET("/Geocode")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<ReverseGeoCodingResponse> reverseGeocode(@Query("latlng") String latlng, @Query("api_key") String apiKey);
}

/*
 * Declares place lookups. Search and suggest POST a raw Gson JsonObject, so the caller builds
 * every field, and their leading slash resolves against the base URL's host root. Detail and
 * autocomplete are given full URLs, which Retrofit uses as they stand and ignores the base URL, so
 * these two can reach a different host from the same interface.
 */
package com.ixrefen.v2.map.api;

import com.google.gson.JsonObject;
import com.ixrefen.v2.map.data.network.model.response.AutoCompleteResponse;
import com.ixrefen.v2.map.data.network.model.response.GeoCodingResponse;
import com.ixrefen.v2.map.data.network.model.response.LocationDetailsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlaceApi {
    @POST("/Location/Search")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<GeoCodingResponse> searchLocation(@Body JsonObject body);

    @POST("/Location/Suggest")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<GeoCodingResponse> suggestLocation(@Body JsonObject body);

    @GET("https://rsapi.mapservice.example/Place/Detail")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Single<LocationDetailsResponse> getPlaceDetail(@Query("api_key") String apiKey, @Query("placeid") String placeId);

    /**
     * Location is passed as preformatted text, and limit 5 with radius 1000 adds
     * &limit=5&radius=1000 to the query.
     */
    @GET("https://rsapi.mapservice.example/Place/AutoComplete")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Single<AutoCompleteResponse> autocompletePlace(@Query("api_key") String apiKey,
                                              @Query("input") String input,
                                              @Query("location") String location,
                                              @Query("limit") int limit,
                                              @Query("radius") int radius);
}

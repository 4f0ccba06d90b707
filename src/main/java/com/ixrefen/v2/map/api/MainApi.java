/*
 * Declares the app's main backend endpoints for client configs and tabs, user profile and saved
 * locations, map markers with their details, comments, images, ratings and reports, realtime
 * devices, logging, tracking and sign-in. Return types differ: getAllConfigs returns a plain
 * Retrofit Call that the caller must execute or enqueue itself, the Single methods yield one body
 * or an error, and the Observable methods emit once and then complete. Every path is relative to
 * the base URL.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.Config;
import com.ixrefen.v2.map.data.network.model.MarkerComment;
import com.ixrefen.v2.map.data.network.model.MarkerImage;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.ReportResult;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.LoggingRequest;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.ReportRequest;
import com.ixrefen.v2.map.data.network.model.request.TrackingRequest;
import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.data.network.model.response.AddSavedLocationResponse;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;
import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * A Call can run synchronously through execute or in the background through enqueue, but only
     * once; a retry needs clone.
     */
    @GET("client/all")
    Call<List<Config>> getAllConfigs();

    @GET("user/get-info")
    Observable<UserInfo> getUserInfo();

    @GET("client/tabs")
    Observable<List<TabIxrefen>> getTabs();

    /**
     * The id goes in the query string, so id 15 requests user/get-about?id=15.
     */
    @GET("user/get-about")
    Observable<UserInfo> getAboutUser(@Query("id") long id);

    @PUT("user/update-info")
    Observable<UpdateUserResponse> updateUserInfo(@Body UpdateUserInfoRequest body);

    @GET("user/location")
    Observable<List<SavedLocationServer>> getSavedLocations();

    /**
     * All saved-location calls share one path, and the HTTP method picks the operation: GET lists,
     * POST adds, PUT changes, and DELETE appends the location id as a segment.
     */
    @DELETE("user/location/{location_id}")
    Single<BaseResponse> deleteSavedLocation(@Path("location_id") long locationId);

    @POST("user/location")
    Single<AddSavedLocationResponse> addSavedLocation(@Body AddSavedLocationRequest body);

    @PUT("user/location")
    Single<BaseResponse> changeSavedLocation(@Body ChangeSavedLocationRequest body);

    /**
     * Uses the nearby request type nested in MarkerRequest; this one returns a Single, while the
     * box query below returns an Observable, so callers combine them with different operators.
     */
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/get_markers_in_bear")
    Single<List<MyMarker>> getMarkersNearby(@Body MarkerRequest.MarkerNearRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/get_markers_in_box")
    Observable<List<MyMarker>> getMarkersInBox(@Body MarkerRequest.MarkerWithinBoxRequest body);

    /**
     * Realtime devices are fetched with a POST whose body reuses a MarkerRequest nested type.
     */
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/devices")
    Observable<List<RealtimeDevice>> getRealtimeDevices(@Body MarkerRequest.DevicesRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/set_marker")
    Single<BaseResponse> addMarker(@Body AddMarkerRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/log")
    Single<BaseResponse> sendLog(@Body LoggingRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/tracking")
    Single<BaseResponse> sendTracking(@Body TrackingRequest body);


    /**
     * Marker ids are Strings for detail, comments and images but a long in deleteMarker; either
     * way the value is written into the path as its text.
     */
    @GET("marker/get_marker_detail/{marker_id}")
    Single<MarkerDetailResponse> getMarkerDetail(@Path("marker_id") String markerId);

    /**
     * Comments and images page through query parameters, so page 2 with limit 10 appends
     * ?page=2&limit=10.
     */
    @GET("marker/get_marker_detail/{marker_id}/comments")
    Single<List<MarkerComment>> getMarkerComments(@Path("marker_id") String markerId,
                                             @Query("page") int page,
                                             @Query("limit") int limit);

    @GET("marker/get_marker_detail/{marker_id}/images")
    Single<List<MarkerImage>> getMarkerImages(@Path("marker_id") String markerId,
                                         @Query("page") int page,
                                         @Query("limit") int itemPerPage);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/update_marker")
    Single<BaseResponse> updateMarker(@Body MarkerRequest.UpdateRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/add_comment")
    Single<BaseResponse> addComment(@Body MarkerRequest.CommentRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/rating")
    Single<BaseResponse> rateMarker(@Body MarkerRequest.RateMarkerRequest body);

    @DELETE("marker/{marker_id}")
    Single<BaseResponse> deleteMarker(@Path("marker_id") long markerId);

    @POST("marker/report")
    Single<BaseResponse> reportMarker(@Body ReportRequest body);

    /**
     * The marker id reaches the path from the parameter named body, and the comment goes in the
     * query string; Retrofit leaves out a query parameter whose value is null.
     */
    @POST("marker/dislike_toggle/{maker_id}")
    Single<ReportResult> toggleDislike(@Path("maker_id") String body, @Query("comment") String comment);

    @POST("marker/like_toggle/{maker_id}")
    Single<ReportResult> toggleLike(@Path("maker_id") String body);

    /**
     * The response is typed as a String rather than a model object, so the caller gets the
     * converted body directly.
     */
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("user/signin")
    Observable<String> signIn(@Body UserLoginRequest request);
}

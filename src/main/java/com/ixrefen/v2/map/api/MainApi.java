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

import io.reactivex.j_2;
import io.reactivex.p;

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
    @GET("client/all")
    Call<List<Config>> getAllConfigs();

    @GET("user/get-info")
    j_2<UserInfo> getUserInfo();

    @GET("client/tabs")
    j_2<List<TabIxrefen>> getTabs();

    @GET("user/get-about")
    j_2<UserInfo> getAboutUser(@Query("id") long id);

    @PUT("user/update-info")
    j_2<UpdateUserResponse> updateUserInfo(@Body UpdateUserInfoRequest body);

    @GET("user/location")
    j_2<List<SavedLocationServer>> getSavedLocations();

    @DELETE("user/location/{location_id}")
    p<BaseResponse> deleteSavedLocation(@Path("location_id") long locationId);

    @POST("user/location")
    p<AddSavedLocationResponse> addSavedLocation(@Body AddSavedLocationRequest body);

    @PUT("user/location")
    p<BaseResponse> changeSavedLocation(@Body ChangeSavedLocationRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/get_markers_in_bear")
    p<List<MyMarker>> getMarkersNearby(@Body MarkerRequest.MarkerNearRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/get_markers_in_box")
    j_2<List<MyMarker>> getMarkersInBox(@Body MarkerRequest.MarkerWithinBoxRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/devices")
    j_2<List<RealtimeDevice>> getRealtimeDevices(@Body MarkerRequest.DevicesRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/set_marker")
    p<BaseResponse> addMarker(@Body AddMarkerRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/log")
    p<BaseResponse> sendLog(@Body LoggingRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("client/tracking")
    p<BaseResponse> sendTracking(@Body TrackingRequest body);


    @GET("marker/get_marker_detail/{marker_id}")
    p<MarkerDetailResponse> getMarkerDetail(@Path("marker_id") String markerId);

    @GET("marker/get_marker_detail/{marker_id}/comments")
    p<List<MarkerComment>> getMarkerComments(@Path("marker_id") String markerId,
                                             @Query("page") int page,
                                             @Query("limit") int limit);

    @GET("marker/get_marker_detail/{marker_id}/images")
    p<List<MarkerImage>> getMarkerImages(@Path("marker_id") String markerId,
                                         @Query("page") int page,
                                         @Query("limit") int itemPerPage);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/update_marker")
    p<BaseResponse> updateMarker(@Body MarkerRequest.UpdateRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/add_comment")
    p<BaseResponse> addComment(@Body MarkerRequest.CommentRequest body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("marker/rating")
    p<BaseResponse> rateMarker(@Body MarkerRequest.RateMarkerRequest body);

    @POST("marker/report")
    p<BaseResponse> reportMarker(@Body ReportRequest body);

    @POST("marker/dislike_toggle/{maker_id}")
    p<ReportResult> toggleDislike(@Path("maker_id") String body, @Query("comment") String comment);

    @POST("marker/like_toggle/{maker_id}")
    p<ReportResult> toggleLike(@Path("maker_id") String body);

    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    @POST("user/signin")
    j_2<String> signIn(@Body UserLoginRequest request);
}

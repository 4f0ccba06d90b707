/*
 * Declares the client-side contract for the map backend. It covers marker browsing and feedback,
 * user profile and login, groups with their members and messages, photos, geocoding and routing,
 * speed limits, location pushes and saved locations. Some calls return an RxJava Single, which
 * delivers one value or an error, and the rest return an Observable. MapApiClient in this package
 * declares methods with matching names and signatures, and each of them forwards to a service
 * obtained from ApiServices.
 */
package com.ixrefen.v2.map.cache;

import com.google.gson.JsonObject;
import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.GroupList;
import com.ixrefen.v2.map.data.network.model.MarkerComment;
import com.ixrefen.v2.map.data.network.model.MarkerImage;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.MyPhotos;
import com.ixrefen.v2.map.data.network.model.PhotoResult;
import com.ixrefen.v2.map.data.network.model.ReportResult;
import com.ixrefen.v2.map.data.network.model.SpeedLimit;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.AlertRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.DeleteGroupRequest;
import com.ixrefen.v2.map.data.network.model.request.DeletePhotoRequest;
import com.ixrefen.v2.map.data.network.model.request.GeoCodingRequest;
import com.ixrefen.v2.map.data.network.model.request.LoggingRequest;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.data.network.model.request.PushAnswerRequest;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ReportRequest;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.data.network.model.request.RoutingRequest;
import com.ixrefen.v2.map.data.network.model.request.SearchGroupNearByRequest;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.data.network.model.request.SendSpeedAnswerRequest;
import com.ixrefen.v2.map.data.network.model.request.SpeedLimitRequest;
import com.ixrefen.v2.map.data.network.model.request.TrackingRequest;
import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.data.network.model.response.AddSavedLocationResponse;
import com.ixrefen.v2.map.data.network.model.response.AlertResponse;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.data.network.model.response.GeoCodingResponse;
import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;
import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.data.network.model.response.ReverseGeoCodingResponse;
import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;
import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;
import com.ixrefen.v2.map.data.network.model.response.SendMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;
import com.ixrefen.v2.map.data.network.model.response.direction.DirectionResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

public interface MapApi {

    Observable<List<TabIxrefen>> getTabs();

    Observable<SearchGroupResponse> searchGroups();

    /**
     * Takes an int id, unlike the long ids used by getGroupDetail and the other group calls, so a
     * caller holding a long id must narrow it.
     */
    Observable<GroupInfoResponse> getGroupInfo(int id);
    /**
     * likeMarker and dislikeMarker identify the marker by a String id, while deleteMarker takes a
     * long; both return a ReportResult through a Single.
     */
    Single<ReportResult> likeMarker(String markerId);

    Observable<UserInfo> getCurrentUser();

    Observable<AdminGetCodeForShare> getShareCode(long id);

    /**
     * Accepts raw Gson JSON, so the caller builds the query fields itself; geocode below takes a
     * typed GeoCodingRequest instead and yields the same GeoCodingResponse type.
     */
    Observable<GeoCodingResponse> geocodeJson(JsonObject params);

    Observable<List<GroupList>> getGroups();

    Single<ReportResult> dislikeMarker(String markerId);

    Single<BaseResponse> deleteMarker(long id);

    Observable<GroupInfoResponse> getGroupDetail(long id);

    Observable<UserInfo> getUser(long id);

    /**
     * page and size select one slice of the comments. The same paging pair appears on
     * getMarkerImages, getGroupMembers and the photo listings, while getGroupMessages and
     * getSavedLocations take offset and limit.
     */
    Single<List<MarkerComment>> getMarkerComments(String id,int page,int size);

    /**
     * There are two marker lookups: this one takes a bounding-box request and returns an
     * Observable, while getMarkersNear takes a nearby request and returns a Single.
     */
    Observable<List<MyMarker>> getMarkersWithinBox(MarkerRequest.MarkerWithinBoxRequest markerWithinBoxRequest);

    Observable<List<UserInGroupResponse>> getGroupMembers(long id, int page, int size);

    Observable<List<RealtimeDevice>> getRealtimeDevices(MarkerRequest.DevicesRequest devicesRequest);

    Observable<SpeedLimit> getSpeedLimit(SpeedLimitRequest speedLimitRequest);

    Observable<UpdateUserResponse> updateUserInfo(UpdateUserInfoRequest u);

    /**
     * The server's answer comes back as a plain String rather than a parsed model, and the request
     * type comes from the response model package.
     */
    Observable<String> login(UserLoginRequest userLoginRequest);

    /**
     * Coordinates are passed as strings, so the caller decides their formatting and precision.
     */
    Observable<ReverseGeoCodingResponse> reverseGeocode(String lat, String lon);

    Observable<DirectionResponse> getDirections(RoutingRequest routingRequest);

    Single<MarkerDetailResponse> getMarkerDetail(String id);

    Single<BaseResponse> addMarker(AddMarkerRequest addMarkerRequest);

    Single<BaseResponse> reportMarker(ReportRequest reportRequest);

    Single<List<MarkerImage>> getMarkerImages(String id,int page,int size);

    Single<List<MyMarker>> getMarkersNear(MarkerRequest.MarkerNearRequest markerNearRequest);

    Single<BaseResponse> commentMarker(MarkerRequest.CommentRequest commentRequest);

    Single<BaseResponse> rateMarker(MarkerRequest.RateMarkerRequest rateMarkerRequest);

    /**
     * The photo travels as an OkHttp multipart part with a boolean flag beside it; the photo
     * listing calls below carry a similar flag.
     */
    Observable<PhotoResult> uploadPhoto(MultipartBody.Part body, boolean isGuiJsonEvent);

    Observable<MyPhotos> getMyPhotos(int page,int size,boolean isGuidJsonEvent );

    Observable<MyPhotos> getUserPhotos(long id, int page,int size,boolean isGuidJsonEvent);

    Observable<PhotoResult> deletePhoto(DeletePhotoRequest deletePhotoRequest);

    Observable<GeoCodingResponse> geocode(GeoCodingRequest geocodingRequest);

    Observable<GroupInfoResponse> createGroup(GroupInfo groupInfo);

    Observable<BaseResponse> deleteGroup(DeleteGroupRequest deleteGroupRequest);

    /**
     * The group id is passed separately from the update body.
     */
    Observable<GroupInfoResponse> updateGroup(long id,RequestUpdateGroup requestUpdateGroup);

    Observable<List<OnMessageResponse>> getGroupMessages(long id, int offset, int limit);

    /**
     * Takes both the group id and the id of the member to remove.
     */
    Observable<BaseResponse> removeUserFromGroup(long id, long userId);

    Observable<BaseResponse> leaveGroup(long groupId);

    Observable<SearchGroupResponse> searchGroupsNearby(SearchGroupNearByRequest searchGroupNearByRequest);

    Observable<SendMessageResponse> sendMessage(SendMessageRequest sendMessageRequest);

    /**
     * Location pushes, tracking, logging and push answers each report back with a BaseResponse
     * through a Single.
     */
    Single<BaseResponse> pushLocation(PushLocationRequest pushLocationRequest);

    Single<BaseResponse> updateMarker(MarkerRequest.UpdateRequest updateRequest);

    Single<BaseResponse> trackLocation(TrackingRequest trackingRequest);

    Single<BaseResponse> logEvent(LoggingRequest loggingRequest);

    Single<BaseResponse> answerPush(PushAnswerRequest pushAnswerRequest);

    /**
     * addSavedLocation is the only saved-location call with its own response type; change and
     * delete report through BaseResponse.
     */
    Single<AddSavedLocationResponse> addSavedLocation(AddSavedLocationRequest addSavedLocationRequest);

    Single<BaseResponse> changeSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest);

    Single<BaseResponse> deleteSavedLocation(long id);

    Observable<List<SavedLocationServer>> getSavedLocations(int offset, int limit);

    Single<BaseResponse> sendSpeedAnswer(SendSpeedAnswerRequest sendSpeedAnswerRequest);

    /**
     * Takes an AlertRequest and returns the alert result as an Observable.
     */
    Observable<AlertResponse> sendAlert(AlertRequest alert);
}

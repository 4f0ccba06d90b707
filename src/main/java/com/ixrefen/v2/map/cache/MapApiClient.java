/*
 * Serves every backend request of the map feature by forwarding it to one of several services
 * fetched from ApiServices. The main service handles markers, users, tracking, logs and saved
 * locations, and the napi service handles groups. The search service does forward geocoding, and
 * the places service does speed limits and reverse geocoding. Photos, pusher, geocode, maps and
 * question services take the remaining calls. The class holds no state besides its shared
 * instance: each method looks up its service again and returns that service's RxJava source
 * directly, so subscription, threading and error handling are left to callers. A few methods, such
 * as getDirections, geocode, dislikeMarker and getSpeedLimit, reshape their arguments before
 * forwarding.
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
import com.ixrefen.v2.map.utils.ApiServices;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

public class MapApiClient implements IxrefenApi {

    /**
     * Filled by getInstance; stays null until the first call.
     */
    private static MapApiClient instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private MapApiClient() {
    }

    /**
     * Creates the client when no instance exists yet and hands back the stored one on later calls;
     * the object carries no per-call state, so callers can share it.
     */
    public static MapApiClient getInstance() {
        if (instance == null) {
            synchronized (MapApiClient.class) {
                instance = new MapApiClient();
            }
        }
        return instance;
    }


    @Override
    public Observable<List<TabIxrefen>> getTabs() {
        return ApiServices.getMainService().getTabs();
    }

    @Override
    public Observable<GeoCodingResponse> geocode(GeoCodingRequest geocodingRequest) {
        // The typed request is serialized with toJson and sent to the search service's
        // searchLocation. The same service answers geocodeJson through suggestLocation, using
        // caller-built JSON.
        return ApiServices.getSearchService().searchLocation(geocodingRequest.toJson());
    }

    @Override
    public Single<ReportResult> likeMarker(String markerId) {
        // The like path sends only the marker id to toggleLike.
        return ApiServices.getMainService().toggleLike(markerId);
    }

    @Override
    public Observable<UserInfo> getCurrentUser() {
        return ApiServices.getMainService().getUserInfo();
    }

    @Override
    public Observable<AdminGetCodeForShare> getShareCode(long id) {
        // Share codes come from the napi service's getGroupJoinCode for the given group id.
        return ApiServices.getNapiService().getGroupJoinCode(id);
    }

    @Override
    public Observable<GeoCodingResponse> geocodeJson(JsonObject params) {
        return ApiServices.getSearchService().suggestLocation(params);
    }

    @Override
    public Observable<List<GroupList>> getGroups() {
        return ApiServices.getNapiService().getUserGroups();
    }

    @Override
    public Single<ReportResult> dislikeMarker(String markerId) {
        // Unlike likeMarker, the dislike call adds the fixed action string "Dislike" alongside the
        // marker id.
        return ApiServices.getMainService().toggleDislike(markerId, "Dislike");
    }

    @Override
    public Observable<DirectionResponse> getDirections(RoutingRequest routingRequest) {
        // Each endpoint is sent as "latitude,longitude" in Java's default string form of the
        // values; a start at latitude 10.5 and longitude 106.7 becomes "10.5,106.7".
        final String from = routingRequest.getFrom().getLatitude() + "," + routingRequest.getFrom().getLongitude();
        final String to = routingRequest.getTo().getLatitude() + "," + routingRequest.getTo().getLongitude();
        // The geocode service receives both endpoints, the vehicle type's type value, two true
        // flags and a fixed key argument.
        return ApiServices.getGeocodeService().getDirections(from, to, routingRequest.getVehicleType().getType(), true, true, "YOUR_API_KEY");
    }

    @Override
    public Single<BaseResponse> deleteMarker(long id) {
        return ApiServices.getMainService().deleteMarker(id);
    }

    @Override
    public Observable<GroupInfoResponse> getGroupDetail(long id) {
       // Group details come from the napi service's getGroupInfo, whereas this class's own
       // getGroupInfo(int) forwards to joinGroup.
       return ApiServices.getNapiService().getGroupInfo(id);

    }

    @Override
    public Observable<UserInfo> getUser(long id) {
        return ApiServices.getMainService().getAboutUser(id);
    }

    @Override
    public Single<List<MarkerComment>> getMarkerComments(String id, int page, int size) {
        return ApiServices.getMainService().getMarkerComments(id,page,size);
    }




    @Override
    public Observable<List<MyMarker>> getMarkersWithinBox(MarkerRequest.MarkerWithinBoxRequest markerWithinBoxRequest) {

        // The box request object is passed unchanged to getMarkersInBox.
        return ApiServices.getMainService().getMarkersInBox(markerWithinBoxRequest);
    }

    @Override
    public Observable<List<UserInGroupResponse>> getGroupMembers(long id, int page, int size) {
        // Arguments are forwarded in the same order: group id, page, size.
        return ApiServices.getNapiService().getGroupMembers(id,page,size);
    }



    @Override
    public Observable<List<RealtimeDevice>> getRealtimeDevices(MarkerRequest.DevicesRequest devicesRequest) {

        return ApiServices.getMainService().getRealtimeDevices(devicesRequest);
    }


    @Override
    public Observable<SpeedLimit> getSpeedLimit(SpeedLimitRequest speedLimitRequest) {
        // Only the request's lat and lon fields are read; they go to the places service along with
        // a fixed key argument.
        return ApiServices.getPlacesService().getSpeedLimit(speedLimitRequest.lat,speedLimitRequest.lon,"YOUR_API_KEY");
    }


    @Override
    public Observable<UpdateUserResponse> updateUserInfo(UpdateUserInfoRequest r) {
        return ApiServices.getMainService().updateUserInfo(r);
    }

    @Override
    public Observable<String> login(UserLoginRequest userLoginRequest) {
        // Sign-in goes to the main service's signIn, and its String result is returned as is.
        return ApiServices.getMainService().signIn(userLoginRequest);
    }

    @Override
    public Observable<ReverseGeoCodingResponse> reverseGeocode(String lat, String lon) {
        // Reverse geocoding uses the places service, not the search service that handles forward
        // geocoding.
        return ApiServices.getPlacesService().reverseGeocode(lat,lon);

    }
    @Override
    public Single<MarkerDetailResponse> getMarkerDetail(String id) {
        return ApiServices.getMainService().getMarkerDetail(id);
    }


    @Override
    public Single<BaseResponse> addMarker(AddMarkerRequest addMarkerRequest) {
        return ApiServices.getMainService().addMarker(addMarkerRequest);
    }

    @Override
    public Single<BaseResponse> reportMarker(ReportRequest reportRequest) {
        return ApiServices.getMainService().reportMarker(reportRequest);
    }

    @Override
    public Single<List<MarkerImage>> getMarkerImages(String id, int page, int size) {
        return ApiServices.getMainService().getMarkerImages(id,page,size);
    }

    @Override
    public Single<List<MyMarker>> getMarkersNear(MarkerRequest.MarkerNearRequest markerNearRequest) {
        // Nearby markers come from getMarkersNearby as a Single, while box queries above return an
        // Observable.
        return ApiServices.getMainService().getMarkersNearby(markerNearRequest);
    }

    @Override
    public Single<BaseResponse> commentMarker(MarkerRequest.CommentRequest commentRequest) {
        // A comment is posted through the main service's addComment.
        return ApiServices.getMainService().addComment(commentRequest);
    }

    @Override
    public Single<BaseResponse> rateMarker(MarkerRequest.RateMarkerRequest rateMarkerRequest) {
        return ApiServices.getMainService().rateMarker(rateMarkerRequest);
    }


    @Override
    public Observable<PhotoResult> uploadPhoto(MultipartBody.Part body, boolean isGuiJsonEvent) {
        // Photo upload, listing and deletion all go to the photos service, and the boolean flag is
        // forwarded untouched.
        return ApiServices.getPhotosService().uploadPhoto(body,isGuiJsonEvent);
    }

    @Override
    public Observable<MyPhotos> getMyPhotos(int page, int size,boolean isGuidJsonEvent) {
        return ApiServices.getPhotosService().getMyPhotos(page,size,isGuidJsonEvent);
    }

    @Override
    public Observable<MyPhotos> getUserPhotos(long id, int page, int size,boolean isGuidJsonEvent) {
        return ApiServices.getPhotosService().getUserPhotos( id, page, size,isGuidJsonEvent);
    }

    @Override
    public Observable<PhotoResult> deletePhoto(DeletePhotoRequest deletePhotoRequest) {
        return ApiServices.getPhotosService().deletePhoto(deletePhotoRequest);
    }

    @Override
    public Observable<GroupInfoResponse> createGroup(GroupInfo groupInfo) {
        return ApiServices.getNapiService().createGroup(groupInfo);
    }

    @Override
    public Observable<BaseResponse> deleteGroup(DeleteGroupRequest deleteGroupRequest) {
        return ApiServices.getNapiService().deleteGroup(deleteGroupRequest);
    }

    @Override
    public Observable<GroupInfoResponse> updateGroup(long id, RequestUpdateGroup requestUpdateGroup) {
        return ApiServices.getNapiService().updateGroup(id ,requestUpdateGroup);
    }

    @Override
    public Observable<List<OnMessageResponse>> getGroupMessages(long id, int offset, int limit) {
        return ApiServices.getNapiService().getGroupMessages(id,offset,limit);
    }

    @Override
    public Observable<GroupInfoResponse> getGroupInfo(int id) {
        // Forwards the int id to the napi service's joinGroup call; group details are read by
        // getGroupDetail instead.
        return ApiServices.getNapiService().joinGroup(id);
    }


    @Override
    public Observable<BaseResponse> removeUserFromGroup(long id, long userId) {
        // Removing a member maps to kickGroupMember, with the group id first and the user id
        // second.
        return ApiServices.getNapiService().kickGroupMember(id,userId);
    }

    @Override
    public Observable<BaseResponse> leaveGroup(long groupId) {
        return ApiServices.getNapiService().leaveGroup(groupId);
    }

    @Override
    public Observable<SearchGroupResponse> searchGroups() {
        // The parameterless group search returns the napi service's getNewGroups result.
        return ApiServices.getNapiService().getNewGroups();
    }

    @Override
    public Observable<SearchGroupResponse> searchGroupsNearby(SearchGroupNearByRequest searchGroupNearByRequest) {
        return ApiServices.getNapiService().searchGroupsNearby(searchGroupNearByRequest);
    }

    @Override
    public Observable<SendMessageResponse> sendMessage(SendMessageRequest sendMessageRequest) {
        // Chat messages and location pushes both go to the pusher service.
        return ApiServices.getPusherService().sendMessage(sendMessageRequest);
    }

    @Override
    public Single<BaseResponse> pushLocation(PushLocationRequest pushLocationRequest) {
        return ApiServices.getPusherService().pushLocation(pushLocationRequest);
    }

    @Override
    public Single<BaseResponse> updateMarker(MarkerRequest.UpdateRequest updateRequest) {
        return ApiServices.getMainService().updateMarker(updateRequest);
    }

    @Override
    public Single<BaseResponse> trackLocation(TrackingRequest trackingRequest) {
        // Tracking points and log entries both go to the main service, through sendTracking and
        // sendLog.
        return ApiServices.getMainService().sendTracking(trackingRequest);
    }

    @Override
    public Single<BaseResponse> logEvent(LoggingRequest loggingRequest) {
        return ApiServices.getMainService().sendLog(loggingRequest);
    }

    @Override
    public Single<BaseResponse> answerPush(PushAnswerRequest pushAnswerRequest) {
        // Push answers are the one call routed to the maps service.
        return ApiServices.getMapsService().pushAnswer(pushAnswerRequest);
    }

    @Override
    public Single<AddSavedLocationResponse> addSavedLocation(AddSavedLocationRequest addSavedLocationRequest) {
        return ApiServices.getMainService().addSavedLocation(addSavedLocationRequest);
    }

    @Override
    public Single<BaseResponse> changeSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest) {
        return ApiServices.getMainService().changeSavedLocation(changeSavedLocationRequest);
    }

    @Override
    public Single<BaseResponse> deleteSavedLocation(long id) {
        return ApiServices.getMainService().deleteSavedLocation(id);
    }

    @Override
    public Observable<List<SavedLocationServer>> getSavedLocations(int offset, int limit) {
        return ApiServices.getMainService().getSavedLocations();
    }

    @Override
    public Single<BaseResponse> sendSpeedAnswer(SendSpeedAnswerRequest sendSpeedAnswerRequest) {
        // Speed answers go to the question service.
        return ApiServices.getQuestionService().sendSpeedAnswer(sendSpeedAnswerRequest);
    }

    @Override
    @Deprecated
    public Observable<AlertResponse> sendAlert(AlertRequest alert) {
            // Traffic alerts are sent through the geocode service's sendTrafficAlert, and the
            // method is marked deprecated.
            return ApiServices.getGeocodeService().sendTrafficAlert(alert);
    }


}

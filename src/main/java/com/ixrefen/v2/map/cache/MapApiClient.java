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

import io.reactivex.j_2;
import io.reactivex.p;

import java.util.List;

import okhttp3.D;

public class MapApiClient implements MapApi {

    private static MapApiClient instance;

    private MapApiClient() {
    }

    public static MapApiClient getInstance() {
        if (instance == null) {
            synchronized (MapApiClient.class) {
                instance = new MapApiClient();
            }
        }
        return instance;
    }


    @Override
    public j_2<List<TabIxrefen>> getTabs() {
        return ApiServices.getApiService().getTabs();
    }

    @Override
    public j_2<GeoCodingResponse> geocode(GeoCodingRequest geocodingRequest) {
        return ApiServices.getGeocodingService().geocode(geocodingRequest.toJson());
    }

    @Override
    public p<ReportResult> likeMarker(String markerId) {
        return ApiServices.getApiService().likeMarker(markerId);
    }

    @Override
    public j_2<UserInfo> getCurrentUser() {
        return ApiServices.getApiService().getCurrentUser();
    }

    @Override
    public j_2<AdminGetCodeForShare> getShareCode(long id) {
        return ApiServices.getGroupService().getShareCode(id);
    }

    @Override
    public j_2<GeoCodingResponse> geocodeJson(JsonObject params) {
        return ApiServices.getGeocodingService().geocodeJson(params);
    }

    @Override
    public j_2<List<GroupList>> getGroups() {
        return ApiServices.getGroupService().getGroups();
    }

    @Override
    public p<ReportResult> dislikeMarker(String markerId) {
        return ApiServices.getApiService().reactToMarker(markerId, "Dislike");
    }

    @Override
    public j_2<DirectionResponse> getDirections(RoutingRequest routingRequest) {
        final String from = routingRequest.getFrom().getLatitude() + "," + routingRequest.getFrom().getLongitude();
        final String to = routingRequest.getTo().getLatitude() + "," + routingRequest.getTo().getLongitude();
        return ApiServices.getDirectionService().getDirections(from, to, routingRequest.getVehicleType().getType(), true, true, "YOUR_API_KEY");
    }

    @Override
    public p<BaseResponse> deleteMarker(long id) {
        return ApiServices.getApiService().deleteMarker(id);
    }

    @Override
    public j_2<GroupInfoResponse> getGroupDetail(long id) {
       return ApiServices.getGroupService().getGroupDetail(id);

    }

    @Override
    public j_2<UserInfo> getUser(long id) {
        return ApiServices.getApiService().getUser(id);
    }

    @Override
    public p<List<MarkerComment>> getMarkerComments(String id, int page, int size) {
        return ApiServices.getApiService().getMarkerComments(id,page,size);
    }




    @Override
    public j_2<List<MyMarker>> getMarkersWithinBox(MarkerRequest.MarkerWithinBoxRequest markerWithinBoxRequest) {

        return ApiServices.getApiService().getMarkersWithinBox(markerWithinBoxRequest);
    }

    @Override
    public j_2<List<UserInGroupResponse>> getGroupMembers(long id, int page, int size) {
        return ApiServices.getGroupService().getGroupMembers(id,page,size);
    }



    @Override
    public j_2<List<RealtimeDevice>> getRealtimeDevices(MarkerRequest.DevicesRequest devicesRequest) {

        return ApiServices.getApiService().getRealtimeDevices(devicesRequest);
    }


    @Override
    public j_2<SpeedLimit> getSpeedLimit(SpeedLimitRequest speedLimitRequest) {
        return ApiServices.getMapService().getSpeedLimit(speedLimitRequest.lat,speedLimitRequest.lon,"YOUR_API_KEY");
    }


    @Override
    public j_2<UpdateUserResponse> updateUserInfo(UpdateUserInfoRequest r) {
        return ApiServices.getApiService().updateUserInfo(r);
    }

    @Override
    public j_2<String> login(UserLoginRequest userLoginRequest) {
        return ApiServices.getApiService().login(userLoginRequest);
    }

    @Override
    public j_2<ReverseGeoCodingResponse> reverseGeocode(String lat, String lon) {
        return ApiServices.getMapService().reverseGeocode(lat,lon);

    }
    @Override
    public p<MarkerDetailResponse> getMarkerDetail(String id) {
        return ApiServices.getApiService().getMarkerDetail(id);
    }


    @Override
    public p<BaseResponse> addMarker(AddMarkerRequest addMarkerRequest) {
        return ApiServices.getApiService().addMarker(addMarkerRequest);
    }

    @Override
    public p<BaseResponse> reportMarker(ReportRequest reportRequest) {
        return ApiServices.getApiService().reportMarker(reportRequest);
    }

    @Override
    public p<List<MarkerImage>> getMarkerImages(String id, int page, int size) {
        return ApiServices.getApiService().getMarkerImages(id,page,size);
    }

    @Override
    public p<List<MyMarker>> getMarkersNear(MarkerRequest.MarkerNearRequest markerNearRequest) {
        return ApiServices.getApiService().getMarkersNear(markerNearRequest);
    }

    @Override
    public p<BaseResponse> commentMarker(MarkerRequest.CommentRequest commentRequest) {
        return ApiServices.getApiService().commentMarker(commentRequest);
    }

    @Override
    public p<BaseResponse> rateMarker(MarkerRequest.RateMarkerRequest rateMarkerRequest) {
        return ApiServices.getApiService().rateMarker(rateMarkerRequest);
    }


    @Override
    public j_2<PhotoResult> uploadPhoto(D.b_2 body, boolean isGuiJsonEvent) {
        return ApiServices.getPhotoService().uploadPhoto(body,isGuiJsonEvent);
    }

    @Override
    public j_2<MyPhotos> getMyPhotos(int page, int size,boolean isGuidJsonEvent) {
        return ApiServices.getPhotoService().getMyPhotos(page,size,isGuidJsonEvent);
    }

    @Override
    public j_2<MyPhotos> getUserPhotos(long id, int page, int size,boolean isGuidJsonEvent) {
        return ApiServices.getPhotoService().getUserPhotos( id, page, size,isGuidJsonEvent);
    }

    @Override
    public j_2<PhotoResult> deletePhoto(DeletePhotoRequest deletePhotoRequest) {
        return ApiServices.getPhotoService().deletePhoto(deletePhotoRequest);
    }

    @Override
    public j_2<GroupInfoResponse> createGroup(GroupInfo groupInfo) {
        return ApiServices.getGroupService().createGroup(groupInfo);
    }

    @Override
    public j_2<BaseResponse> deleteGroup(DeleteGroupRequest deleteGroupRequest) {
        return ApiServices.getGroupService().deleteGroup(deleteGroupRequest);
    }

    @Override
    public j_2<GroupInfoResponse> updateGroup(long id, RequestUpdateGroup requestUpdateGroup) {
        return ApiServices.getGroupService().updateGroup(id ,requestUpdateGroup);
    }

    @Override
    public j_2<List<OnMessageResponse>> getGroupMessages(long id, int offset, int limit) {
        return ApiServices.getGroupService().getGroupMessages(id,offset,limit);
    }

    @Override
    public j_2<GroupInfoResponse> getGroupInfo(int id) {
        return ApiServices.getGroupService().getGroupInfo(id);
    }


    @Override
    public j_2<BaseResponse> removeUserFromGroup(long id, long userId) {
        return ApiServices.getGroupService().removeUserFromGroup(id,userId);
    }

    @Override
    public j_2<BaseResponse> leaveGroup(long groupId) {
        return ApiServices.getGroupService().leaveGroup(groupId);
    }

    @Override
    public j_2<SearchGroupResponse> searchGroups() {
        return ApiServices.getGroupService().searchGroups();
    }

    @Override
    public j_2<SearchGroupResponse> searchGroupsNearby(SearchGroupNearByRequest searchGroupNearByRequest) {
        return ApiServices.getGroupService().searchGroupsNearby(searchGroupNearByRequest);
    }

    @Override
    public j_2<SendMessageResponse> sendMessage(SendMessageRequest sendMessageRequest) {
        return ApiServices.getMessageService().sendMessage(sendMessageRequest);
    }

    @Override
    public p<BaseResponse> pushLocation(PushLocationRequest pushLocationRequest) {
        return ApiServices.getMessageService().pushLocation(pushLocationRequest);
    }

    @Override
    public p<BaseResponse> updateMarker(MarkerRequest.UpdateRequest updateRequest) {
        return ApiServices.getApiService().updateMarker(updateRequest);
    }

    @Override
    public p<BaseResponse> trackLocation(TrackingRequest trackingRequest) {
        return ApiServices.getApiService().trackLocation(trackingRequest);
    }

    @Override
    public p<BaseResponse> logEvent(LoggingRequest loggingRequest) {
        return ApiServices.getApiService().logEvent(loggingRequest);
    }

    @Override
    public p<BaseResponse> answerPush(PushAnswerRequest pushAnswerRequest) {
        return ApiServices.getPushService().answerPush(pushAnswerRequest);
    }

    @Override
    public p<AddSavedLocationResponse> addSavedLocation(AddSavedLocationRequest addSavedLocationRequest) {
        return ApiServices.getApiService().addSavedLocation(addSavedLocationRequest);
    }

    @Override
    public p<BaseResponse> changeSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest) {
        return ApiServices.getApiService().changeSavedLocation(changeSavedLocationRequest);
    }

    @Override
    public j_2<List<SavedLocationServer>> getSavedLocations(int offset, int limit) {
        return ApiServices.getApiService().getSavedLocations();
    }

    @Override
    public p<BaseResponse> sendSpeedAnswer(SendSpeedAnswerRequest sendSpeedAnswerRequest) {
        return ApiServices.getSpeedAnswerService().sendSpeedAnswer(sendSpeedAnswerRequest);
    }

    @Override
    @Deprecated
    public j_2<AlertResponse> sendAlert(AlertRequest alert) {
            return ApiServices.getDirectionService().sendAlert(alert);
    }


}

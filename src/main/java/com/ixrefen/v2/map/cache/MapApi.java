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

import io.reactivex.j_2;
import io.reactivex.p;

import java.util.List;

import okhttp3.D;

public interface MapApi {

    j_2<List<TabIxrefen>> getTabs();

    j_2<SearchGroupResponse> searchGroups();

    j_2<GroupInfoResponse> getGroupInfo(int id);
    p<ReportResult> likeMarker(String markerId);

    j_2<UserInfo> getCurrentUser();

    j_2<AdminGetCodeForShare> getShareCode(long id);

    j_2<GeoCodingResponse> geocodeJson(JsonObject params);

    j_2<List<GroupList>> getGroups();

    p<ReportResult> dislikeMarker(String markerId);

    p<BaseResponse> deleteMarker(long id);

    j_2<GroupInfoResponse> getGroupDetail(long id);

    j_2<UserInfo> getUser(long id);

    p<List<MarkerComment>> getMarkerComments(String id,int page,int size);

    j_2<List<MyMarker>> getMarkersWithinBox(MarkerRequest.MarkerWithinBoxRequest markerWithinBoxRequest);

    j_2<List<UserInGroupResponse>> getGroupMembers(long id, int page, int size);

    j_2<List<RealtimeDevice>> getRealtimeDevices(MarkerRequest.DevicesRequest devicesRequest);

    j_2<SpeedLimit> getSpeedLimit(SpeedLimitRequest speedLimitRequest);

    j_2<UpdateUserResponse> updateUserInfo(UpdateUserInfoRequest u);

    j_2<String> login(UserLoginRequest userLoginRequest);

    j_2<ReverseGeoCodingResponse> reverseGeocode(String lat, String lon);

    j_2<DirectionResponse> getDirections(RoutingRequest routingRequest);

    p<MarkerDetailResponse> getMarkerDetail(String id);

    p<BaseResponse> addMarker(AddMarkerRequest addMarkerRequest);

    p<BaseResponse> reportMarker(ReportRequest reportRequest);

    p<List<MarkerImage>> getMarkerImages(String id,int page,int size);

    p<List<MyMarker>> getMarkersNear(MarkerRequest.MarkerNearRequest markerNearRequest);

    p<BaseResponse> commentMarker(MarkerRequest.CommentRequest commentRequest);

    p<BaseResponse> rateMarker(MarkerRequest.RateMarkerRequest rateMarkerRequest);

    j_2<PhotoResult> uploadPhoto(D.b_2 body, boolean isGuiJsonEvent);

    j_2<MyPhotos> getMyPhotos(int page,int size,boolean isGuidJsonEvent );

    j_2<MyPhotos> getUserPhotos(long id, int page,int size,boolean isGuidJsonEvent);

    j_2<PhotoResult> deletePhoto(DeletePhotoRequest deletePhotoRequest);

    j_2<GeoCodingResponse> geocode(GeoCodingRequest geocodingRequest);

    j_2<GroupInfoResponse> createGroup(GroupInfo groupInfo);

    j_2<BaseResponse> deleteGroup(DeleteGroupRequest deleteGroupRequest);

    j_2<GroupInfoResponse> updateGroup(long id,RequestUpdateGroup requestUpdateGroup);

    j_2<List<OnMessageResponse>> getGroupMessages(long id, int offset, int limit);

    j_2<BaseResponse> removeUserFromGroup(long id, long userId);

    j_2<BaseResponse> leaveGroup(long groupId);

    j_2<SearchGroupResponse> searchGroupsNearby(SearchGroupNearByRequest searchGroupNearByRequest);

    j_2<SendMessageResponse> sendMessage(SendMessageRequest sendMessageRequest);

    p<BaseResponse> pushLocation(PushLocationRequest pushLocationRequest);

    p<BaseResponse> updateMarker(MarkerRequest.UpdateRequest updateRequest);

    p<BaseResponse> trackLocation(TrackingRequest trackingRequest);

    p<BaseResponse> logEvent(LoggingRequest loggingRequest);

    p<BaseResponse> answerPush(PushAnswerRequest pushAnswerRequest);

    p<AddSavedLocationResponse> addSavedLocation(AddSavedLocationRequest addSavedLocationRequest);

    p<BaseResponse> changeSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest);

    j_2<List<SavedLocationServer>> getSavedLocations(int offset, int limit);

    p<BaseResponse> sendSpeedAnswer(SendSpeedAnswerRequest sendSpeedAnswerRequest);

    j_2<AlertResponse> sendAlert(AlertRequest alert);
}

/*
 * Implements MapRepository by handing each call to one of three collaborators: AppSettings for
 * flags and session values, LocationStore for on-device history and saved places, and IxrefenApi
 * for server calls. Most methods are one-line pass-throughs that return the collaborator's value
 * or stream unchanged. geocode, geocodeJson, getDirections, getMarkersWithinBox and
 * getMarkerDetail first build a LoggingRequest that describes the call and pass it to logRequest.
 * logRequest subscribes to logEvent at once, so the log upload runs even if the caller never
 * subscribes to the stream it gets back. The class keeps no state beyond its three final
 * references.
 */
package com.ixrefen.v2.map.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.constants.MapStyle;
import com.ixrefen.v2.map.data.local.LocationStore;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.cache.IxrefenApi;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SharedLocation;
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
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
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
import com.ixrefen.v2.map.utils.location.LocationHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class MapRepositoryImpl implements MapRepository {
    /**
     * On-device store. Every history and saved-place stream this class exposes comes from here.
     * None of the remote methods below write into it.
     */
    private final LocationStore localSource;
    /**
     * Backs every boolean flag, the token, user info, language, vehicle type and cached tabs. Each
     * getter and setter here is a direct call with no conversion or default.
     */
    private final AppSettings preferences;
    /**
     * Server API. Each network call, including the logging upload, goes through this one instance.
     */
    private final IxrefenApi remoteSource;


    /**
     * No null checks are made here, so a null argument only fails later, on the first method that
     * delegates to it.
     */
    public MapRepositoryImpl(LocationStore localSource, AppSettings preferences, IxrefenApi remoteSource) {
        this.localSource = localSource;
        this.preferences = preferences;
        this.remoteSource = remoteSource;
    }

    /**
     * Token is read from and written to AppSettings only. Nothing in this class attaches it to
     * requests itself.
     */
    @Override
    public String getToken() {
        return preferences.getToken();
    }

    @Override
    public void setToken(String token) {
        preferences.setToken(token);
    }

    @Override
    public boolean isTutorialViewed() {
        return preferences.isTutorialViewed();
    }

    @Override
    public void setTutorialViewed(boolean tutorialViewed) {
        preferences.setTutorialViewed(tutorialViewed);
    }

    @Override
    public boolean isAppGuideShown() {
        return preferences.isAppGuideShown();
    }

    @Override
    public void setAppGuideShown(boolean isAppGuideShown) {
        preferences.setAppGuideShown(isAppGuideShown);
    }

    /**
     * Only stores and returns the count. A caller that increments it makes two separate calls, and
     * this class does not make that read-modify-write atomic.
     */
    @Override
    public int getUsageCount() {
        return preferences.getUsageCount();
    }

    @Override
    public void setUsageCount(int usageCount) {
        preferences.setUsageCount(usageCount);
    }

    @Override
    public boolean isRateNotifyEnabled() {
        return preferences.isRateNotifyEnabled();
    }

    @Override
    public void setRateNotify(boolean isRateNotify) {
        preferences.setRateNotify(isRateNotify);
    }

    @Override
    public boolean isTrafficEnabled() {
        return preferences.isTrafficEnabled();
    }

    @Override
    public void setTrafficEnabled(boolean isTrafficEnabled) {
        preferences.setTrafficEnabled(isTrafficEnabled);
    }

    @Override
    public boolean isShowOnlineUser() {
        return preferences.isShowOnlineUser();
    }

    @Override
    public void setShowOnlineUser(boolean isShowOnlineUser) {
        preferences.setShowOnlineUser(isShowOnlineUser);
    }

    /**
     * Streams from the local store. Server-side saved places fetched with getSavedLocations are
     * not merged into this stream by this class.
     */
    @Override
    public Observable<List<SavedLocation>> observeSavedLocations() {
        return localSource.observeSavedLocations();
    }

    @Override
    public Observable<List<SharedLocation>> observeSharedLocations() {
        return localSource.observeSharedLocations();
    }

    /**
     * Returns a Single despite the observe prefix, so each subscriber gets one emission rather
     * than ongoing updates.
     */
    @Override
    public Single<List<RouteSearchingHistory>> observeRouteSearchingHistory() {
        return localSource.observeRouteSearchingHistory();
    }

    @Override
    public Observable<List<SearchHistory>> observeSearchHistory() {
        return localSource.observeSearchHistory();
    }

    /**
     * Inserts or updates a history entry for the query through the local store and returns that
     * store's stream without subscribing to it.
     */
    @Override
    public Observable<SearchHistory> upsertSearchHistory(String query) {
        return localSource.upsertSearchHistory(query);
    }

    /**
     * Clears the local store only. Preferences such as the token survive; clearSession handles
     * those separately.
     */
    @Override
    public void clearAll() {
        localSource.clearAll();
    }

    @Override
    public void clearSelectionAndRouteHistory() {
        localSource.clearSelectionAndRouteHistory();
    }

    @Override
    public void saveRouteSearchingHistory(RouteSearchingHistory history) {
        localSource.saveRouteSearchingHistory(history);
    }

    /**
     * Read-only here: this class offers no map-style setter.
     */
    @Override
    public MapStyle getMapStyle() {
        return preferences.getMapStyle();
    }

    /**
     * The same id is stamped into every LoggingRequest built below as the device UUID.
     */
    @Override
    public String getDeviceId() {
        return preferences.getDeviceId();
    }

    @Override
    public void clearSession() {
        preferences.clearSession();
    }

    @Override
    public boolean isNightMode() {
        return preferences.isNightMode();
    }

    @Override
    public VehicleType getVehicleType() {
        return preferences.getVehicleType();
    }


    @Override
    public void setVehicleType(VehicleType vehicleType) {
        preferences.setVehicleType(vehicleType);
    }

    /**
     * Returns the copy cached in preferences. getCurrentUser fetches from the server but does not
     * refresh this cache; a caller must pass the result to setUserInfo.
     */
    @Override
    public UserInfo getUserInfo() {
        return preferences.getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfo info) {
        preferences.setUserInfo(info);
    }

    @Override
    public boolean isSoundOn() {
        return preferences.isSoundOn();
    }

    @Override
    public void setSoundOn(boolean soundOn) {
        preferences.setSoundOn(soundOn);
    }

    @Override
    public void set3DEnabled(boolean enabled) {
        preferences.set3DEnabled(enabled);
    }

    @Override
    public boolean is3DEnabled() {
        return preferences.is3DEnabled();
    }

    @Override
    public boolean isWarningEnabled() {
        return preferences.isWarningEnabled();
    }

    @Override
    public void setWarningEnabled(boolean warningEnabled) {
        preferences.setWarningEnabled(warningEnabled);
    }

    @Override
    public Language getLanguage() {
        return preferences.getLanguage();
    }

    @Override
    public void setLanguage(Language language) {
        preferences.setLanguage(language);
    }

    /**
     * Fetches tabs from the server each time. getTabs2 instead returns the list last stored by
     * setTabs, so it stays empty or stale until a caller saves a fetched result.
     */
    @Override
    public Observable<List<TabIxrefen>> getTabs() {
        return remoteSource.getTabs();
    }

    @Override
    public void setTabs(List<TabIxrefen> tabGoongs) {
        preferences.setTabs(tabGoongs);
    }

    @Override
    public List<TabIxrefen> getTabs2() {
        return preferences.getTabs2();
    }


    /**
     * Remote call with no logging and no local write; the response stream is returned as is.
     */
    @Override
    public Observable<GroupInfoResponse> createGroup(GroupInfo info) {
        return remoteSource.createGroup(info);
    }

    @Override
    public void setShowOnlyMemberGroup(boolean isShow) {
        preferences.setShowOnlyMemberGroup(isShow);
    }

    @Override
    public boolean isShowOnlyMemberGroup() {
        return preferences.isShowOnlyMemberGroup();
    }

    @Override
    public void setShowSavedLocation(boolean isShow) {
        preferences.setShowSavedLocation(isShow);
    }

    @Override
    public boolean isShowSavedLocation() {
        return preferences.isShowSavedLocation();
    }

    @Override
    public void setShareOnlyGroup(boolean isShow) {
        preferences.setShareOnlyGroup(isShow);
    }

    @Override
    public boolean isShareOnlyGroup() {
        return preferences.isShareOnlyGroup();
    }

    @Override
    public boolean isAnswerMoneyEnabled() {
        return preferences.isAnswerMoneyEnabled();
    }

    @Override
    public void setAnswerMoneyEnabled(boolean isEnable) {
        preferences.setAnswerMoneyEnabled(isEnable);
    }

    @Override
    public boolean isShareFbNotifyEnabled() {
        return preferences.isShareFbNotifyEnabled();
    }

    @Override
    public void setShareFbNotifyEnabled(boolean isEnable) {
        preferences.setShareFbNotifyEnabled(isEnable);
    }

    @Override
    public boolean isPublicMyLocation() {
        return preferences.isPublicMyLocation();
    }

    @Override
    public void setPublicMyLocation(boolean isEnable) {
        preferences.setPublicMyLocation(isEnable);
    }

    @Override
    public boolean isSosEnabled() {
        return preferences.isSosEnabled();
    }

    /**
     * Takes a boxed Boolean and forwards it unchanged, while isSosEnabled returns a primitive. How
     * a null is stored depends on AppSettings.
     */
    @Override
    public void setSos(Boolean sos) {
        preferences.setSos(sos);
    }

    /**
     * Logs the search and then returns the remote stream. The log is posted when this method runs,
     * not when the result is subscribed, so subscribing twice sends two searches but only one log
     * entry.
     */
    @Override
    public Observable<GeoCodingResponse> geocode(GeoCodingRequest request) {
        // Captures the request as JSON using a new Gson, plus the device position at this moment
        // from the LocationHelper singleton and the device id from preferences.
        LoggingRequest loggingRequest = new LoggingRequest.Builder()
                .setAction("/Location/Search")
                .setApiUrl("https://search.mapservice.example/Location/Search")
                .setBodyParams(new Gson().toJson(request))
                .setDeviceLocation(LocationHelper.getInstance().getCurrentLocation())
                .setDeviceUuid(getDeviceId())
                .build();

        // Must run before the return. The logging work is started here and does not depend on the
        // caller's subscription.
        logRequest(loggingRequest);
        return remoteSource.geocode(request);
    }

    /**
     * Goes through geocode rather than straight to the API, so plain text searches are logged as
     * well. The second argument is always 100.
     */
    @Override
    public Observable<GeoCodingResponse> searchPlaces(String query) {
        return geocode(new GeoCodingRequest(query, 100));
    }

    /**
     * Subscribes to logEvent with work on the io scheduler and callbacks on the Android main
     * thread. The call returns immediately and does not keep the Disposable, so the upload cannot
     * be cancelled from here. Failures go to LoggingObserver.onError, so they reach neither the
     * caller nor RxJava's global error handler.
     */
    public void logRequest(LoggingRequest request) {
        logEvent(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingObserver(this));
    }

    /**
     * Same pattern as geocode, for the suggest endpoint, with the raw JsonObject serialised as the
     * logged body.
     */
    @Override
    public Observable<GeoCodingResponse> geocodeJson(JsonObject request2) {
        LoggingRequest loggingRequest = new LoggingRequest.Builder()
                .setAction("/Location/Suggest")
                .setApiUrl("https://search.mapservice.example/Location/Suggest")
                .setBodyParams(new Gson().toJson(request2))
                .setDeviceLocation(LocationHelper.getInstance().getCurrentLocation())
                .setDeviceUuid(getDeviceId())
                .build();

        logRequest(loggingRequest);
        return remoteSource.geocodeJson(request2);
    }

    /**
     * Logs the routing request before returning the direction stream. The logged body is the whole
     * RoutingRequest as JSON.
     */
    @Override
    public Observable<DirectionResponse> getDirections(RoutingRequest request) {
        LoggingRequest loggingRequest = new LoggingRequest.Builder()
                .setAction("/Direction")
                .setApiUrl("https://rsapi.mapservice.example/Direction")
                .setBodyParams(new Gson().toJson(request))
                .setDeviceLocation(LocationHelper.getInstance().getCurrentLocation())
                .setDeviceUuid(getDeviceId())
                .build();

        logRequest(loggingRequest);
        return remoteSource.getDirections(request);
    }

    /**
     * Only this marker query is logged; getMarkersNear and the other marker calls below go
     * straight to the API.
     */
    @Override
    public Observable<List<MyMarker>> getMarkersWithinBox(MarkerRequest.MarkerWithinBoxRequest request) {
        LoggingRequest loggingRequest = new LoggingRequest.Builder()
                .setAction("marker/get_markers_in_box")
                .setApiUrl("https://napi.mapservice.example/v1/marker/get_markers_in_box")
                .setBodyParams(new Gson().toJson(request))
                .setDeviceLocation(LocationHelper.getInstance().getCurrentLocation())
                .setDeviceUuid(getDeviceId())
                .build();

        logRequest(loggingRequest);
        return remoteSource.getMarkersWithinBox(request);
    }

    /**
     * Not logged: direct pass-through to the API.
     */
    @Override
    public Observable<List<RealtimeDevice>> getRealtimeDevices(MarkerRequest.DevicesRequest request) {
        return remoteSource.getRealtimeDevices(request);
    }

    /**
     * Not logged: the speed-limit request is forwarded unchanged.
     */
    @Override
    public Observable<SpeedLimit> getSpeedLimit(SpeedLimitRequest request) {
        return remoteSource.getSpeedLimit(request);
    }

    @Override
    public Observable<UpdateUserResponse> updateUserInfo(UpdateUserInfoRequest request) {
        return remoteSource.updateUserInfo(request);
    }

    /**
     * The server result comes back as a raw String. This class does not save it as the token; a
     * caller must use setToken.
     */
    @Override
    public Observable<String> login(UserLoginRequest request) {
        return remoteSource.login(request);
    }

    @Override
    public Observable<UserInfo> getUser(long id) {
        return remoteSource.getUser(id);
    }

    /**
     * Remote lookup of the signed-in user. Compare getUser, which takes an explicit id.
     */
    @Override
    public Observable<UserInfo> getCurrentUser() {
        return remoteSource.getCurrentUser();
    }

    /**
     * Latitude and longitude are forwarded as strings unchanged; no parsing or range check happens
     * here.
     */
    @Override
    public Observable<ReverseGeoCodingResponse> reverseGeocode(String lat, String lng) {
        return remoteSource.reverseGeocode(lat, lng);
    }

    /**
     * Logged like the search calls, but returns a Single. The action and URL keep the path
     * template; the id is carried only in the body parameters.
     */
    @Override
    public Single<MarkerDetailResponse> getMarkerDetail(String markerId) {
        // Gson encodes a bare String as a quoted JSON string, so markerId abc is logged as the
        // body "abc" with quotes.
        LoggingRequest loggingRequest = new LoggingRequest.Builder()
                .setAction("marker/get_marker_detail/{marker_id}")
                .setApiUrl("https://napi.mapservice.example/v1/marker/get_marker_detail/{marker_id}")
                .setBodyParams(new Gson().toJson(markerId))
                .setDeviceLocation(LocationHelper.getInstance().getCurrentLocation())
                .setDeviceUuid(getDeviceId())
                .build();

        logRequest(loggingRequest);
        return remoteSource.getMarkerDetail(markerId);
    }

    /**
     * Marker writes from here on return Single and are not logged.
     */
    @Override
    public Single<BaseResponse> addMarker(AddMarkerRequest request) {
        return remoteSource.addMarker(request);
    }

    @Override
    public Single<BaseResponse> reportMarker(ReportRequest request) {
        return remoteSource.reportMarker(request);
    }

    /**
     * Page index and size are passed through without validation; paging rules belong to the
     * server.
     */
    @Override
    public Single<List<MarkerImage>> getMarkerImages(String markerId, int pageIndex, int pageSize) {
        return remoteSource.getMarkerImages(markerId, pageIndex, pageSize);
    }

    @Override
    public Single<List<MyMarker>> getMarkersNear(MarkerRequest.MarkerNearRequest request) {
        return remoteSource.getMarkersNear(request);
    }

    @Override
    public Single<BaseResponse> commentMarker(MarkerRequest.CommentRequest request) {
        return remoteSource.commentMarker(request);
    }

    @Override
    public Single<BaseResponse> rateMarker(MarkerRequest.RateMarkerRequest request) {
        return remoteSource.rateMarker(request);
    }

    @Override
    public Single<List<MarkerComment>> getMarkerComments(String markerId, int pageIndex, int pageSize) {
        return remoteSource.getMarkerComments(markerId, pageIndex, pageSize);
    }

    /**
     * Like and dislike return ReportResult rather than BaseResponse; both forward only the marker
     * id.
     */
    @Override
    public Single<ReportResult> likeMarker(String markerId) {
        return remoteSource.likeMarker(markerId);
    }

    @Override
    public Single<ReportResult> dislikeMarker(String markerId) {
        return remoteSource.dislikeMarker(markerId);
    }

    @Override
    public Single<BaseResponse> deleteMarker(long id) {
        return remoteSource.deleteMarker(id);
    }

    /**
     * The multipart part is forwarded as built by the caller, together with the privacy flag.
     */
    @Override
    public Observable<PhotoResult> uploadPhoto(MultipartBody.Part part, boolean isPrivate) {
        return remoteSource.uploadPhoto(part, isPrivate);
    }

    /**
     * The loadMore flag is forwarded to the API with the paging values; this class does not use it
     * itself.
     */
    @Override
    public Observable<MyPhotos> getMyPhotos(int pageIndex, int pageSize, boolean loadMore) {
        return remoteSource.getMyPhotos(pageIndex, pageSize, loadMore);
    }

    @Override
    public Observable<MyPhotos> getUserPhotos(long userId, int pageIndex, int pageSize, boolean loadMore) {
        return remoteSource.getUserPhotos(userId, pageIndex, pageSize, loadMore);
    }

    @Override
    public Observable<PhotoResult> deletePhoto(DeletePhotoRequest request) {
        return remoteSource.deletePhoto(request);
    }

    /**
     * Group calls return Observable, unlike the marker and location writes, which return Single.
     */
    @Override
    public Observable<List<GroupList>> getGroups() {
        return remoteSource.getGroups();
    }

    @Override
    public Observable<List<UserInGroupResponse>> getGroupMembers(long id, int pageIndex, int pageSize) {
        return remoteSource.getGroupMembers(id, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResponse> deleteGroup(DeleteGroupRequest request) {
        return remoteSource.deleteGroup(request);
    }

    @Override
    public Observable<GroupInfoResponse> updateGroup(long id, RequestUpdateGroup body) {
        return remoteSource.updateGroup(id, body);
    }

    @Override
    public Observable<List<OnMessageResponse>> getGroupMessages(long id, int pageIndex, int pageSize) {
        return remoteSource.getGroupMessages(id, pageIndex, pageSize);
    }

    /**
     * Takes an int id, while getGroupDetail and the other group calls take long.
     */
    @Override
    public Observable<GroupInfoResponse> getGroupInfo(int id) {
        return remoteSource.getGroupInfo(id);
    }

    @Override
    public Observable<GroupInfoResponse> getGroupDetail(long id) {
        return remoteSource.getGroupDetail(id);
    }

    /**
     * The group id comes first and the member id second, in the same order the API receives them.
     */
    @Override
    public Observable<BaseResponse> removeUserFromGroup(long group, long id) {
        return remoteSource.removeUserFromGroup(group, id);
    }

    @Override
    public Observable<BaseResponse> leaveGroup(long id) {
        return remoteSource.leaveGroup(id);
    }

    @Override
    public Observable<AdminGetCodeForShare> getShareCode(long id) {
        return remoteSource.getShareCode(id);
    }

    /**
     * Has no location argument; searchGroupsNearby takes a request object instead.
     */
    @Override
    public Observable<SearchGroupResponse> searchGroups() {
        return remoteSource.searchGroups();
    }

    @Override
    public Observable<SearchGroupResponse> searchGroupsNearby(SearchGroupNearByRequest request) {
        return remoteSource.searchGroupsNearby(request);
    }

    /**
     * Sends a group chat message; the response stream is returned unchanged and nothing is stored
     * locally.
     */
    @Override
    public Observable<SendMessageResponse> sendMessage(SendMessageRequest request) {
        return remoteSource.sendMessage(request);
    }

    /**
     * Location pushes are not logged through logRequest, even though they run often.
     */
    @Override
    public Single<BaseResponse> pushLocation(PushLocationRequest request) {
        return remoteSource.pushLocation(request);
    }

    @Override
    public Single<BaseResponse> updateMarker(MarkerRequest.UpdateRequest request) {
        return remoteSource.updateMarker(request);
    }

    /**
     * Tracking updates go straight to the API as a Single.
     */
    @Override
    public Single<BaseResponse> trackLocation(TrackingRequest request) {
        return remoteSource.trackLocation(request);
    }

    @Override
    public Single<BaseResponse> answerPush(PushAnswerRequest request) {
        return remoteSource.answerPush(request);
    }

    @Override
    public Single<BaseResponse> sendSpeedAnswer(SendSpeedAnswerRequest request) {
        return remoteSource.sendSpeedAnswer(request);
    }

    /**
     * Marked deprecated but still forwards the request unchanged.
     */
    @Override
    @Deprecated
    public Observable<AlertResponse> sendAlert(AlertRequest request) {
        return remoteSource.sendAlert(request);
    }

    /**
     * Creates the saved place only on the server. The local stream from observeSavedLocations is
     * not updated by this call.
     */
    @Override
    public Single<AddSavedLocationResponse> addSavedLocation(AddSavedLocationRequest request) {
        return remoteSource.addSavedLocation(request);
    }

    @Override
    public Single<BaseResponse> changeSavedLocation(ChangeSavedLocationRequest request) {
        return remoteSource.changeSavedLocation(request);
    }

    @Override
    public Single<BaseResponse> deleteSavedLocation(long id) {
        return remoteSource.deleteSavedLocation(id);
    }

    /**
     * Paged server list of saved places, separate from the local saved-place stream.
     */
    @Override
    public Observable<List<SavedLocationServer>> getSavedLocations(int pageIndex, int pageSize) {
        return remoteSource.getSavedLocations(pageIndex, pageSize);
    }

    /**
     * Public so logRequest and callers can reach it. It only builds the Single, so nothing is sent
     * until something subscribes, which logRequest does straight away.
     */
    @Override
    public Single<BaseResponse> logEvent(LoggingRequest request) {
        return remoteSource.logEvent(request);
    }
}

/*
 * Declares the group endpoints for listing, searching, creating, joining, leaving, editing and
 * deleting groups, and for reading members and group messages. Every path here is relative, so it
 * is appended to the base URL's own path. Each Observable emits one parsed body and completes, or
 * signals an error if the call fails.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.GroupList;
import com.ixrefen.v2.map.data.network.model.request.DeleteGroupRequest;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.data.network.model.request.SearchGroupNearByRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;
import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GroupApi {
    @GET("user/groups/new")
    Observable<SearchGroupResponse> getNewGroups();

    @POST("user/groups/near_by")
    Observable<SearchGroupResponse> searchGroupsNearby(@Body SearchGroupNearByRequest body);

    @POST("user/new-group")
    Observable<GroupInfoResponse> createGroup(@Body GroupInfo info);

    /**
     * The join code becomes one path segment as its decimal text, so code 1234 requests
     * user/groups/join/1234, and joining sends no body.
     */
    @GET("user/groups/join/{code}")
    Observable<GroupInfoResponse> joinGroup(@Path("code") int code);

    @POST("user/groups/{group_id}/leave")
    Observable<BaseResponse> leaveGroup(@Path("group_id") long groupId);

    /**
     * The group id shares a segment with a fixed prefix, and paging sits in the path: group 7,
     * page 2, size 20 requests message/group_7/2/20.
     */
    @GET("message/group_{group_id}/{page}/{size}")
    Observable<List<OnMessageResponse>> getGroupMessages(@Path("group_id") long groupId, @Path("page") int page, @Path("size") int size);

    @POST("user/groups/{group_id}/kick/{user_id}")
    Observable<BaseResponse> kickGroupMember(@Path("group_id") long groupId, @Path("user_id") long memberId);

    @PUT("user/groups/{group_id}")
    Observable<GroupInfoResponse> updateGroup(@Path("group_id") long groupId, @Body RequestUpdateGroup body);

    @HTTP(method = "DELETE", path = "user/groups", hasBody = true)
    Observable<BaseResponse> deleteGroup(@Body DeleteGroupRequest body);

    /**
     * Unlike getGroupMessages, paging here goes in the query: page 1, limit 20 gives
     * user/groups/5/list?page=1&limit=20 for group 5.
     */
    @GET("user/groups/{group_id}/list")
    Observable<List<UserInGroupResponse>> getGroupMembers(@Path("group_id") long groupId,
                                                   @Query("page") int page,
                                                   @Query("limit") int limit);

    @GET("user/groups")
    Observable<List<GroupList>> getUserGroups();

    @GET("user/groups/{group_id}")
    Observable<GroupInfoResponse> getGroupInfo(@Path("group_id") long groupId);

    /**
     * Of the group endpoints, only this one adds explicit JSON content headers.
     */
    @GET("user/groups/{group_id}/join_code")
    @Headers({"Content-Type:Application/Json", "Accept:Application/Json"})
    Observable<AdminGetCodeForShare> getGroupJoinCode(@Path("group_id") long groupId);
}

/*
 * Declares photo endpoints for listing the current user's or another user's photos, uploading one
 * photo and deleting photos. Listing pages through page and limit query parameters, and every call
 * also carries the profile_visit flag as true or false, except deletion.
 */
package com.ixrefen.v2.map.api;

import com.ixrefen.v2.map.data.network.model.MyPhotos;
import com.ixrefen.v2.map.data.network.model.PhotoResult;
import com.ixrefen.v2.map.data.network.model.request.DeletePhotoRequest;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotoApi {
    @GET("myphotos")
    Observable<MyPhotos> getMyPhotos(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("profile_visit") boolean profileVisit
    );

    @GET("photos/{user_id}")
    Observable<MyPhotos> getUserPhotos(
            @Path("user_id") long userId,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("profile_visit") boolean profileVisit
    );

    /**
     * Because the part is a MultipartBody.Part, the annotation takes no name, so the caller must
     * build the part with its own form name and filename; profile_visit stays in the query string.
     */
    @Multipart
    @POST("upload")
    Observable<PhotoResult> uploadPhoto(
            @Part MultipartBody.Part photo,
            @Query("profile_visit") boolean profileVisit
    );

    @HTTP(method = "DELETE", path = "delete", hasBody = true)
    Observable<PhotoResult> deletePhoto(@Body DeletePhotoRequest request);
}

/*
 * Presenter for the profile screen that starts each request and hands the result to a matching
 * observer class. Reads of user info, the user's own photos or another user's photos run on the io
 * scheduler and report on the ui scheduler. Uploads go through MapApi, with their disposable added
 * to the presenter's set. Avatar and cover uploads chain into updateUserInfo, whose
 * UpdateUserObserver reports back through onUserUpdated.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

import java.util.List;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    public void loadUserInfo(long userId) {
        getAppComponent().getUser(userId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UserInfoObserver(this));
    }

    public void uploadCover(Bitmap bitmap) {
        // Loading is shown here and hidden either by the callback on error or, on success, by the
        // follow-up updateUserInfo flow.
        getView().showLoading();
        getDisposables().add(MapApi.uploadPhoto(bitmap, false,
                new CoverUploadObserver(this)));
    }

    public void uploadPhotos(List<Bitmap> bitmaps) {
        getView().showLoading();
        // The whole list goes up in one call, and a single callback receives all the returned
        // strings.
        getDisposables().add(MapApi.uploadPhotos(bitmaps, true,
                new PhotosUploadObserver(this)));
    }

    public void uploadAvatar(Bitmap bitmap) {
        getView().showLoading();
        getDisposables().add(MapApi.uploadPhoto(bitmap, false,
                new AvatarUploadObserver(this)));
    }

    public void updateUserInfo(UpdateUserInfoRequest request) {
        getView().showLoading();
        getAppComponent().updateUserInfo(request)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UpdateUserObserver(this));
    }

    public void loadMyPhotos(int page, int pageSize) {
        getAppComponent().getMyPhotos(page, pageSize, true)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new MyPhotosObserver(this));
    }

    public void loadProfilePhotos(long userId, int page, int pageSize) {
        getAppComponent().getUserPhotos(userId, page, pageSize, true)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new ProfilePhotosObserver(this));
    }
}

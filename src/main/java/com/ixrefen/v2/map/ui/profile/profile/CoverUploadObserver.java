/*
 * Follows the same flow as the avatar callback but for the cover image: the returned string
 * becomes the only field of an UpdateUserInfoRequest, and an error ends with onUserUpdated(null,
 * false).
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;

class CoverUploadObserver implements MapApi.ResultCallback<String> {
    final ProfilePresenter presenter;

    CoverUploadObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // Once the view detaches, the upload result is dropped and no update request is sent.
        if (!presenter.isViewAttached())
            return;
        UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest.Builder()
                .setCover(response)
                .build();
        presenter.updateUserInfo(updateUserInfoRequest);
    }

    @Override
    public void onError(Throwable throwable) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.handleError(throwable);
        presenter.getView().onUserUpdated(null, false);
    }
}

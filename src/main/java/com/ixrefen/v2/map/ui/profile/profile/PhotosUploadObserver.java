/*
 * Callback for uploading several photos in one call: on success it hides loading and passes the
 * list of returned strings to showUploadedPhotos, and on failure it hides loading, lets the
 * presenter handle the error, then calls showUploadError.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.network.api.MapApi;

import java.util.List;

class PhotosUploadObserver implements MapApi.ResultCallback<List<String>> {
    final ProfilePresenter presenter;

    PhotosUploadObserver(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onSuccess(List<String> uploadResponses) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.getView().showUploadedPhotos(uploadResponses);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.handleError(e);
        presenter.getView().showUploadError();
    }
}

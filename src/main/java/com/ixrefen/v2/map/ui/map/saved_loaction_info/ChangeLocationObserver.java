/*
 * Finishes a change-saved-location call for SavedLocationInfoPresenter. On success, the view is
 * told about the update with the same request that was sent; on error, only the loading state
 * ends. Both paths do nothing once the view is detached.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class ChangeLocationObserver implements SingleObserver<BaseResponse> {

    final SavedLocationInfoPresenter presenter;
    final ChangeSavedLocationRequest request;

    ChangeLocationObserver(SavedLocationInfoPresenter presenter, ChangeSavedLocationRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the object returned by hideLoading() when the call starts.
        presenter.hideLoading().add(d);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        // Passes back the original request rather than the response, so the view gets the type,
        // coordinates and label it sent.
        presenter.getView().onLocationUpdated(request);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
    }
}

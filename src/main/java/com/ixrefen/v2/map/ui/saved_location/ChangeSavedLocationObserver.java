/*
 * Handles the server reply to a change request started by
 * SavedLocationPresenter.updateSavedLocation. On success it calls onLocationDeleted, the same
 * callback the presenter uses for locations without a server id, and then hides loading. A failure
 * only hides loading and passes on no error.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class ChangeSavedLocationObserver implements SingleObserver<BaseResponse> {
    final SavedLocationPresenter presenter;

    ChangeSavedLocationObserver(SavedLocationPresenter savedLocationPresenter) {
        presenter = savedLocationPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().onLocationDeleted();
        presenter.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().hideLoading();
    }
}

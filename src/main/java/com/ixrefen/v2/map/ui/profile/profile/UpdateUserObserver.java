/*
 * Observer for the user-info update that the avatar and cover uploads also end in. It registers
 * its subscription with the presenter, and on a result or an error it hides loading and calls
 * onUserUpdated, with the response and true or, after handleError, with null and false.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UpdateUserObserver implements Observer<UpdateUserResponse> {
    final ProfilePresenter presenter;

    UpdateUserObserver(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getDisposables().add(disposable);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(UpdateUserResponse updateUserResponse) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.getView().onUserUpdated(updateUserResponse, true);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.handleError(e);
        presenter.getView().onUserUpdated(null, false);
    }
}

/*
 * Passes the result of EditProfilePresenter.updateUserInfo to the view, hiding the loading
 * indicator for both success and error while the view is attached.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;

import io.reactivex.disposables.Disposable;

class UpdateUserObserver implements io.reactivex.Observer<UpdateUserResponse> {

    final EditProfilePresenter presenter;

    UpdateUserObserver(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }

    // Keeps the subscription so the presenter can dispose of it.
    @Override
    public void onSubscribe(Disposable d) {
        presenter.hideLoading().add(d);
    }

    // Successful response.
    @Override
    public void onNext(UpdateUserResponse updateUserResponse) {
        // With no attached view, the response is dropped and neither hideLoading nor
        // onProfileUpdated runs.
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.getView().onProfileUpdated(updateUserResponse, true);
    }

    // Failed request.
    @Override
    public void onError(Throwable e) {
        // handleError runs before the view callback. The view then gets a null response with
        // successful false, which onProfileUpdated returns from at once.
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.handleError(e);
        presenter.getView().onProfileUpdated(null, false);
    }

    /**
     * All result handling happens in onNext and onError, so completion needs no action.
     */
    @Override
    public void onComplete() {}
}

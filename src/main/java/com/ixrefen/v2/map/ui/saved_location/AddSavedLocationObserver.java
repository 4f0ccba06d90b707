/*
 * Sends the result of the server call that adds a saved location to the presenter's view. On
 * success it passes back the server id. Either outcome ends the loading state, and nothing reaches
 * the view once it has detached.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.network.model.response.AddSavedLocationResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class AddSavedLocationObserver implements SingleObserver<AddSavedLocationResponse> {
    final SavedLocationPresenter presenter;

    AddSavedLocationObserver(SavedLocationPresenter savedLocationPresenter) {
        presenter = savedLocationPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adds the subscription to the presenter's composite disposable, where it is tracked with
        // the presenter's other requests.
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(AddSavedLocationResponse pushProfileResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // The new server id goes to the view before the spinner is hidden.
        presenter.getMvpView().onLocationSaved(pushProfileResponse.idServer);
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

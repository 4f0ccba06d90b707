/*
 * Receives the list fetched by LoginPresenter.loadSavedLocations and hides the progress dialog on
 * both paths. It then hands the list to LoginFragment or reports the failure through
 * showLoginError.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SavedLocationListObserver implements Observer<List<SavedLocationServer>> {

    final LoginPresenter presenter;

    SavedLocationListObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the disposable lets the presenter dispose this request along with its other
        // subscriptions.
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(List<SavedLocationServer> results) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideProgressDialog();
        ((LoginView) (presenter.getView())).showSavedLocations(results);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideProgressDialog();
        presenter.getView().showLoginError();
    }

    @Override
    public void onComplete() {
    }
}

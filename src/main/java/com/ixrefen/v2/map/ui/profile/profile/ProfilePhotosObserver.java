/*
 * Observer for a given user's photo page, as loaded by loadProfilePhotos, that handles results
 * like MyPhotosObserver: each MyPhotos goes to showMyPhotos, errors go to handleError, and nothing
 * reaches the view once it is detached.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.data.network.model.MyPhotos;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProfilePhotosObserver implements Observer<MyPhotos> {
    final ProfilePresenter presenter;

    ProfilePhotosObserver(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registering here ties the subscription to the presenter's disposables.
        presenter.getDisposables().add(disposable);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(MyPhotos myPhotos) {
        if (!this.presenter.isViewAttached())
            return;
        this.presenter.getView().showMyPhotos(myPhotos);
    }

    @Override
    public void onError(Throwable e) {
        if (!this.presenter.isViewAttached()) return;
        presenter.handleError(e);
    }
}

/*
 * Receives the user info requested by loadUserInfo on the ui scheduler and keeps its subscription
 * in the presenter's disposables. It shows the result through showUserInfo and sends errors to
 * handleError, ignoring both once the view is detached.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.data.network.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoObserver implements Observer<UserInfo> {
    final ProfilePresenter presenter;

    UserInfoObserver(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getDisposables().add(disposable);
    }

    /**
     * Completion needs no handling, since the result is already shown in onNext.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(UserInfo userInfo) {
        if (!presenter.isViewAttached())
            return;
        presenter.getView().showUserInfo(userInfo);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.handleError(e);
    }
}

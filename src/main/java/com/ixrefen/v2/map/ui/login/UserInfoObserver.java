/*
 * Handles the current-user fetch that follows a token login. It stores the user info and reports
 * success to the view, or on error clears the stored token, hides loading and passes the error on.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoObserver implements Observer<UserInfo> {

    final LoginPresenter presenter;

    UserInfoObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(UserInfo userInfo) {
        // The user info is stored even after the view detaches; only the view callback is skipped.
        presenter.getAppComponent().setUserInfo(userInfo);
        if (!presenter.isViewAttached()) return;
        presenter.getView().onLoginSuccess();
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        // Clearing the token on failure means a token never stays stored without matching user
        // info.
        presenter.getAppComponent().setToken(null);
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
    }
}

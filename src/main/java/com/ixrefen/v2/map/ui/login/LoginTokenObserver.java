/*
 * Handles the server's reply to the token login by cleaning the raw string and parsing it as a
 * UserResult. It then stores the returned token and starts the user-info fetch, and hides loading
 * on error or completion.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.UserResult;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

class LoginTokenObserver implements Observer<String> {

    final LoginPresenter presenter;

    LoginTokenObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String result) {
        // A reply arriving after the view detaches is dropped, so no token is stored.
        if(!presenter.isViewAttached()) return;
        Timber.d("Login result received");
        // Every newline and backslash is removed before Gson parses the text, so escaped quotes
        // become plain quotes and a backslash inside any value is lost too.
        result = result.replace("\n", "").replace("\\", "");
        final UserResult userResult = new Gson().fromJson(result, UserResult.class);
        presenter.getAppComponent().setToken(userResult.token);
        presenter.fetchUserInfo();
    }

    @Override
    public void onError(Throwable e) {
        if(!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {
        if(!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
    }
}

/*
 * Receives the outcome of a Facebook login for LoginFragment. A success is passed on to start the
 * profile request, while cancel or error only hides the loading indicator.
 */
package com.ixrefen.v2.map.ui.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginFragment fragment;

    FacebookLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        fragment.handleFacebookResult(loginResult);
    }

    @Override
    public void onCancel() {
        // The context check skips UI work once the fragment has left its host.
        if (fragment.getContext() != null) fragment.hideLoading();
    }

    @Override
    public void onError(FacebookException exception) {
        if (fragment.getContext() != null) fragment.hideLoading();
    }
}

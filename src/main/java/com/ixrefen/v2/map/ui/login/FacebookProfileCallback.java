/*
 * Runs when the Graph profile request started by LoginFragment.handleFacebookResult finishes. It
 * ignores the returned JSON and sends the login's access token to the fragment for the server
 * login.
 */
package com.ixrefen.v2.map.ui.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    final LoginResult result;
    final LoginFragment fragment;

    FacebookProfileCallback(LoginFragment fragment, LoginResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Any exception, from reading the token or from loginWithToken, only hides the loading
        // indicator while the fragment is attached.
        try {
            String token = result.getAccessToken().getToken();
            fragment.loginWithToken(token, LoginFragment.TokenType.Facebook);
        } catch (Exception e) {
            //Lỗi
            if (fragment.getContext() != null) fragment.hideLoading();
        }
    }
}

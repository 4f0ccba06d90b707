/*
 * Runs on the worker thread that LoginFragment starts after Google sign-in. It fetches an OAuth2
 * access token with the profile scope for the account and passes it to the fragment as a Google
 * login.
 */
package com.ixrefen.v2.map.ui.login;

import android.accounts.Account;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.ixrefen.v2.map.IxrefenApplication;

class GoogleTokenRunnable implements Runnable {
    final Account account;
    final LoginFragment fragment;

    GoogleTokenRunnable(LoginFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            String scopes = "oauth2:profile";
            // GoogleAuthUtil.getToken blocks, which is why this work runs off the main thread.
            String token = GoogleAuthUtil.getToken(IxrefenApplication.getInstance(), account, scopes);
            fragment.loginWithToken(token, LoginFragment.TokenType.Google);
        } catch (Exception e) {

        }
    }
}

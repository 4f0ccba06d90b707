/*
 * Callbacks that the presenter and its observers use to drive the login screen: progress dialog,
 * saved-location results, a load failure and a successful login.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface LoginView extends BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void showSavedLocations(List<SavedLocationServer> savedLocationServers);

    void showLoginError();

    void onLoginSuccess();
}

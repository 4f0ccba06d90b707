/*
 * Runs the three network steps of the login on the io scheduler and delivers each result on the ui
 * scheduler to its own observer. The steps are the token login, the current-user fetch, and the
 * saved-location fetch. Each observer starts the next step or calls back into LoginView.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {


    public void loginWithServer(UserLoginRequest dto) {
        getAppComponent().login(dto)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new LoginTokenObserver(this));
    }

    public void fetchUserInfo() {
        getAppComponent().getCurrentUser()
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UserInfoObserver(this));
    }


    public void loadSavedLocations() {
        // The dialog is shown before subscribing; SavedLocationListObserver hides it on both
        // success and error.
        getView().showProgressDialog();
        getAppComponent().getSavedLocations(0, 10)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new SavedLocationListObserver(this));
    }
}

package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.UserLoginRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {


    public void loginWithServer(UserLoginRequest dto) {
        getAppComponent().login(dto)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new LoginTokenObserver(this));
    }

    public void fetchUserInfo() {
        getAppComponent().getUserInfo()
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new UserInfoObserver(this));
    }


    public void loadSavedLocations() {
        getView().showProgressDialog();
        getAppComponent().getSavedLocations(0, 10)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new SavedLocationListObserver(this));
    }
}

/*
 * Sends a user-info update request after showing loading on the view. The call is subscribed on
 * the io scheduler, and UpdateUserObserver receives its result on the ui scheduler.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class EditProfilePresenter extends BasePresenter<EditProfileView> {

    public void updateUserInfo(UpdateUserInfoRequest userBody) {
        getView().showLoading();
        getAppComponent().updateUserInfo(userBody)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UpdateUserObserver(this));
    }

}

/*
 * Applies the value entered in a ProfileUpdateFragment to the owning EditProfileFragment,
 * branching on the edit type. The type is stored on the fragment first, so onProfileUpdated can
 * tell which field a server response belongs to.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.ui.profile.UpdateListener;
import com.ixrefen.v2.map.utils.TextViewUtils;

class EditProfileUpdateListener implements UpdateListener {

    final EditProfileFragment fragment;

    EditProfileUpdateListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    // Full name (1) and phone (2) are sent to the server; the other types only update the view.
    @Override
    public void onUpdate(int editType, String value) {
        // A new request is built on each call, and this method sets only the one field being
        // changed.
        UpdateUserInfoRequest streakBody = new UpdateUserInfoRequest();
        // Written before the request starts, because onProfileUpdated reads it when the response
        // arrives.
        fragment.editType = editType;
        switch (editType) {
            case 1:
                streakBody.fullname = value;
                fragment.presenter.updateUserInfo(streakBody);
                break;
            case 2:
                streakBody.phone = value;
                fragment.presenter.updateUserInfo(streakBody);
                break;
            // Local types update the view, then userInfo, then pass the whole object to the app
            // component. The presenter is not called, so onProfileUpdated never runs for them.
            case 7:
                TextViewUtils.setTextOrEmpty(value, fragment.tvAddress);
                fragment.userInfo.address = value;
                fragment.getAppComponent().setUserInfo(fragment.userInfo);
                break;
            case 3:
                TextViewUtils.setTextOrEmpty(value, fragment.tvBirthday);
                fragment.userInfo.birthday = value;
                fragment.getAppComponent().setUserInfo(fragment.userInfo);
                break;
            case 4:
                TextViewUtils.setTextOrEmpty(value, fragment.tvFb);
                fragment.userInfo.fbId = value;
                fragment.getAppComponent().setUserInfo(fragment.userInfo);
                break;
            case 5:
                TextViewUtils.setTextOrEmpty(value, fragment.tvEmail);
                fragment.userInfo.email = value;
                fragment.getAppComponent().setUserInfo(fragment.userInfo);
                break;
            case 6:
                TextViewUtils.setTextOrEmpty(value, fragment.tvWebsite);
                fragment.userInfo.website = value;
                fragment.getAppComponent().setUserInfo(fragment.userInfo);
                break;
            // Unknown types do nothing here, but editType has already been overwritten with them.
            default:
                break;
        }
    }
}

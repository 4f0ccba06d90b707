/*
 * Checks male, unchecks female, sets sex to false and passes UserInfo to the app component at
 * once, without going through the presenter or debouncing.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import android.view.View;

class MaleRadioClickListener implements View.OnClickListener{

    final EditProfileFragment fragment;

    MaleRadioClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.radioBtFamale.setChecked(false);
        fragment.radioBtMale.setChecked(true);
        fragment.userInfo.sex = false;
        fragment.getAppComponent().setUserInfo(fragment.userInfo);
    }
}

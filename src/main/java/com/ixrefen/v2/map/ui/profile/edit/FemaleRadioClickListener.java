/*
 * Checks female, unchecks male, sets sex to true and passes UserInfo to the app component at once,
 * without going through the presenter or debouncing.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import android.view.View;

class FemaleRadioClickListener implements View.OnClickListener{

    final EditProfileFragment fragment;

    FemaleRadioClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.radioBtFamale.setChecked(true);
        fragment.radioBtMale.setChecked(false);
        fragment.userInfo.sex = true;
        fragment.getAppComponent().setUserInfo(fragment.userInfo);
    }
}

/*
 * Builds a user-info update request from an edited value and sends it through the profile
 * presenter.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.data.network.model.request.UpdateUserInfoRequest;
import com.ixrefen.v2.map.ui.profile.UpdateListener;

class StatusUpdateListener implements UpdateListener {
    final ProfileFragment fragment;
    StatusUpdateListener(ProfileFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onUpdate(int pendingAction, String value) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        switch (pendingAction) {
            // status update
            case 8:
                request.status = value;
                fragment.pendingAction = 8;
                break;
        }

        ((ProfilePresenter) fragment.presenter).updateUserInfo(request);
    }
}

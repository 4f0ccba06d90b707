/*
 * Contract for the edit-profile screen; a failed update arrives with a null response and
 * successful set to false.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.ui.base.BaseView;

public interface EditProfileView extends BaseView {

    void onProfileUpdated(UpdateUserResponse updateUserResponse, boolean successful);
}

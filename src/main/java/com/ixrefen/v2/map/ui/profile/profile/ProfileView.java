/*
 * Callbacks the profile observers use to push results to the screen; onUserUpdated gets a null
 * response with success false whenever an avatar, cover or info update fails.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.data.network.model.MyPhotos;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface ProfileView extends BaseView {

    void showUserInfo(UserInfo userInfo);

    void showUploadError();

    void onUserUpdated(UpdateUserResponse response, boolean success);

    void showUploadedPhotos(List<String> uploadResponses);

    void showMyPhotos(MyPhotos myPhotos);
}

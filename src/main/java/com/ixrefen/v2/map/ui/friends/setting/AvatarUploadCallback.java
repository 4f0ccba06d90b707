/*
 * Handles the result of uploading a group avatar image. On success it stores the returned URL on
 * the shared GroupInfo and starts a group update whose request carries only that avatar.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.network.api.MapApi;

class AvatarUploadCallback implements MapApi.ResultCallback<String> {
  final FriendSettingGroupPresenter presenter;
  final GroupInfo info;

  public AvatarUploadCallback(FriendSettingGroupPresenter presenter, GroupInfo info) {
    this.presenter = presenter;
    this.info = info;
  }

  @Override
  public void onSuccess(String url) {
    // When the view is detached, the callback returns early, so no update request is sent after
    // the screen is gone.
    if (!presenter.isViewAttached()) {
      return;
    }
    info.setAvatar(url);
    presenter.updateGroup(info.getId(),
        new RequestUpdateGroup.Builder().avatar(url).build());
  }

  @Override
  public void onError(Throwable t) {
    if (!presenter.isViewAttached()) {
      return;
    }
    // An error hides loading here, because the success path keeps loading up until updateGroup's
    // own observer ends it.
    presenter.getView().hideLoading();
    presenter.handleError(t);
  }

}

/*
 * Bridges image decoding to upload: the decoded bitmap sets the fragment's updateType to 1, then
 * goes to the presenter together with the fragment's group info.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class AvatarPickCallback implements ImageUtils.BitmapCallback {
  final PhotoPickCallback parent;

  AvatarPickCallback(PhotoPickCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onBitmap(Bitmap bitmap) {
    parent.fragment.updateType = 1;
    ((FriendSettingGroupPresenter) parent.fragment.presenter).uploadAvatar(
        bitmap, parent.fragment.groupInfo);
  }
}

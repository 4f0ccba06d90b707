/*
 * Turns a picked media URI into a bitmap via ImageUtils, then lets AvatarPickCallback upload it;
 * mediaKind is not checked.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.utils.image.ImageUtils;

class PhotoPickCallback implements OnMediaUriPickedListener {
  final FriendSettingGroupFragment fragment;

  PhotoPickCallback(FriendSettingGroupFragment f) { this.fragment = f; }

  @Override
  public void onMediaPicked(Uri mediaUri, int mediaKind) {
    ImageUtils.loadBitmapFromUri(fragment.getContext(), mediaUri,
        new AvatarPickCallback(this));
  }
}

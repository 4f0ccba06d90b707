/*
 * Forwards a bitmap decoded from a picked image to the profile presenter's avatar upload, casting
 * the fragment's presenter to ProfilePresenter.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class AvatarUploadCallback implements ImageUtils.BitmapCallback {
    final PhotoPickListener fragment;
    AvatarUploadCallback(PhotoPickListener fragment){
        this.fragment =fragment;
    }
    @Override
    public void onBitmap(Bitmap bitmap) {
        ((ProfilePresenter) fragment.fragment.presenter).uploadAvatar(bitmap);
    }
}

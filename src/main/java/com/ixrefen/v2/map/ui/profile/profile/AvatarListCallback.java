/*
 * Wraps one decoded bitmap in a single-item list and passes it to the profile presenter's photo
 * upload, reaching the presenter through the pick listener's fragment.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class AvatarListCallback implements ImageUtils.BitmapCallback {
    final PhotoPickListener fragment;
    AvatarListCallback(PhotoPickListener fragment){
        this.fragment =fragment;
    }
    @Override
    public void onBitmap(Bitmap bitmap) {
        List<Bitmap> list = new ArrayList<>();
        list.add(bitmap);
        ((ProfilePresenter) fragment.fragment.presenter).uploadPhotos(list);
    }
}

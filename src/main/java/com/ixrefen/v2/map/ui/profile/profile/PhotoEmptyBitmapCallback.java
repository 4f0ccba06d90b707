/*
 * Shows a loaded bitmap in a placeholder photo view and makes the image square, using the view's
 * width as its height.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class PhotoEmptyBitmapCallback implements ImageUtils.BitmapCallback {
    final PhotoEmptyImagesProfileView photoView;

    PhotoEmptyBitmapCallback(PhotoEmptyImagesProfileView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        photoView.ivPhoto.setImageBitmap(bitmap);
        photoView.ivPhoto.setTag(bitmap);
        // getWidth returns 0 if the view has not been laid out yet, which would collapse the image
        // height.
        photoView.ivPhoto.getLayoutParams().height = photoView.getWidth();
        photoView.ivPhoto.requestLayout();
    }
}

/*
 * Puts a loaded bitmap into AddImageView's current image slot and then asks the view to add
 * another slot.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class BitmapLoadedCallback implements ImageUtils.BitmapCallback {
    final AddImageView addImageView;

    BitmapLoadedCallback(AddImageView addImageView) {
        this.addImageView = addImageView;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        this.addImageView.currentImageView.setImageBitmap(bitmap);
        // The same bitmap is stored as the view's tag, so it can be read back with getTag.
        this.addImageView.currentImageView.setTag(bitmap);
        this.addImageView.addImageSlot();
    }
}

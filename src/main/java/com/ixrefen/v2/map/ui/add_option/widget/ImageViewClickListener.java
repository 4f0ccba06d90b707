/*
 * Makes its image view AddImageView's current slot and then starts a photo request, so the bitmap
 * that arrives later fills that slot.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;
import android.widget.ImageView;

class ImageViewClickListener implements View.OnClickListener {
    final AddImageView addImageView;
    final ImageView imageView;

    ImageViewClickListener(AddImageView addImageView, ImageView imageView) {
        this.addImageView = addImageView;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Must run before onTakePhoto, because the bitmap callback writes into currentImageView.
        this.addImageView.currentImageView = this.imageView;
        this.addImageView.takePhotoListener.onTakePhoto();
    }
}

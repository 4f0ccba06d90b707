/*
 * Receives the bitmap decoded from the picked image and hands it to the fragment's sendImage,
 * reaching the fragment through the dialog callback that created it.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class BitmapUploadCallback implements ImageUtils.BitmapCallback {
    final UploadDialogCallback owner;

    BitmapUploadCallback(UploadDialogCallback owner) {
      this.owner = owner;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
      owner.owner.fragment.sendImage(bitmap);
    }
  }

/*
 * Glide target that passes the loaded bitmap straight to the callback, without the worker-thread
 * scaling that ImageTarget adds; loadBitmapFromUrl uses it.
 */
package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class DirectImageTarget extends SimpleTarget<Bitmap> {
  final ImageUtils.BitmapCallback callback;

  DirectImageTarget(ImageUtils.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
    callback.onBitmap(bitmap);
  }
}

/*
 * Runs ImageUtils.scaleBitmap on the captured bitmap when ImageTarget's Observable is subscribed,
 * so the resize happens on the worker scheduler that pipeline chose.
 */
package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class ScaleBitmapCallable implements Callable<Bitmap> {
  final ImageTarget owner;
  final Bitmap bitmap;

  ScaleBitmapCallable(ImageTarget owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public Bitmap call() throws Exception {
    return ImageUtils.scaleBitmap(bitmap);
  }
}

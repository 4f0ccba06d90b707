/*
 * Final step of ImageTarget's pipeline: takes the scaled bitmap on the UI scheduler and hands it
 * to that target's callback.
 */
package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

class BitmapConsumer implements Consumer<Bitmap> {
  final ImageTarget target;

  BitmapConsumer(ImageTarget target) {
    this.target = target;
  }

  @Override
  public void accept(Bitmap bitmap) throws Exception {
    target.callback.onBitmap(bitmap);
  }
}

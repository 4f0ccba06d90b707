package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import io.reactivex.b.d_2;

class BitmapConsumer implements d_2<Bitmap> {
  final ImageTarget target;

  BitmapConsumer(ImageTarget target) {
    this.target = target;
  }

  @Override
  public void accept(Bitmap bitmap) throws Exception {
    target.callback.onBitmap(bitmap);
  }
}

package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.b.g_2;

final class DirectImageTarget extends g_2<Bitmap> {
  final ImageUtils.BitmapCallback callback;

  DirectImageTarget(ImageUtils.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void a(Bitmap bitmap, com.bumptech.glide.request.a.c_2<? super Bitmap> glideAnimation) {
    callback.onBitmap(bitmap);
  }
}

package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.b.g_2;

import com.ixrefen.v2.map.utils.rx.SchedulerProvider;

import io.reactivex.j_2;

final class ImageTarget extends g_2<Bitmap> {
  final ImageUtils.BitmapCallback callback;

  ImageTarget(ImageUtils.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void a(Bitmap bitmap, com.bumptech.glide.request.a.c_2<? super Bitmap> glideAnimation) {
    j_2.a(new ScaleBitmapCallable(this, bitmap))
        .a(SchedulerProvider.getInstance().workerScheduler())
        .b(SchedulerProvider.getInstance().uiScheduler())
        .d(new BitmapConsumer(this));
  }
}

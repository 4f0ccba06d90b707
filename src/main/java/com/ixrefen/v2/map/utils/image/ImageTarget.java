/*
 * Glide target for loadBitmapFromUri. Each loaded bitmap is scaled by ScaleBitmapCallable on the
 * worker scheduler, then delivered on the UI scheduler through BitmapConsumer to the callback.
 */
package com.ixrefen.v2.map.utils.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ixrefen.v2.map.utils.rx.SchedulerProvider;

import io.reactivex.Observable;

final class ImageTarget extends SimpleTarget<Bitmap> {
  final ImageUtils.BitmapCallback callback;

  ImageTarget(ImageUtils.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
    // fromCallable defers the scaling until subscription, so subscribeOn moves the scaling work
    // itself off the calling thread.
    Observable.fromCallable(new ScaleBitmapCallable(this, bitmap))
        .subscribeOn(SchedulerProvider.getInstance().workerScheduler())
        .observeOn(SchedulerProvider.getInstance().uiScheduler())
        .subscribe(new BitmapConsumer(this));
  }
}

/*
 * Unlike the other success consumers here, it reports only the url field of the PhotoResult to
 * onSuccess, not the result object itself.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.PhotoResult;

import io.reactivex.functions.Consumer;

final class PhotoSuccessConsumer implements Consumer<PhotoResult> {
  final MapApi.ResultCallback callback;

  PhotoSuccessConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(PhotoResult result) throws Exception {
    callback.onSuccess(result.url);
  }
}

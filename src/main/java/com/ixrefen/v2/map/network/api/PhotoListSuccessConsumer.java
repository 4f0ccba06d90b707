/*
 * Delivers the whole list of strings to the ResultCallback's onSuccess as one value. Its input
 * type matches PhotoUrlsMapper's output.
 */
package com.ixrefen.v2.map.network.api;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoListSuccessConsumer implements Consumer<List<String>> {
  final MapApi.ResultCallback callback;

  PhotoListSuccessConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(List<String> result) throws Exception {
    callback.onSuccess(result);
  }
}

/*
 * Forwards every Throwable it accepts, unchanged, to onError of the ResultCallback given when it
 * was built.
 */
package com.ixrefen.v2.map.network.api;

import io.reactivex.functions.Consumer;

final class ReportErrorConsumer implements Consumer<Throwable> {
  final MapApi.ResultCallback callback;

  ReportErrorConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(Throwable e) throws Exception {
    callback.onError(e);
  }
}

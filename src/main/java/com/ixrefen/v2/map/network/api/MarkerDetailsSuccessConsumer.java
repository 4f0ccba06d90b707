/*
 * Passes each MarkerDetails it accepts to the stored ResultCallback's onSuccess. Its input type
 * matches the output of MarkerDetailsMapper, which unwraps it from a MarkerDetailResponse.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.MarkerDetails;

import io.reactivex.functions.Consumer;

final class MarkerDetailsSuccessConsumer implements Consumer<MarkerDetails> {
  final MapApi.ResultCallback callback;

  MarkerDetailsSuccessConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(MarkerDetails markerDetails) throws Exception {
    callback.onSuccess(markerDetails);
  }
}

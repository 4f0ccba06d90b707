/*
 * Passes each BaseResponse it accepts, whole, to the stored ResultCallback's onSuccess. It reads
 * no field of the response, so a response goes through whatever it holds.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.functions.Consumer;

final class AddMarkerSuccessConsumer implements Consumer<BaseResponse> {
  final MapApi.ResultCallback callback;

  AddMarkerSuccessConsumer(MapApi.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void accept(BaseResponse baseResponse) throws Exception {
    callback.onSuccess(baseResponse);
  }
}

/*
 * Callable that yields the MarkerDetails carried in a details response, so ResponseToDetailsMapper
 * can build a Single from it.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.MarkerDetails;
import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;

import java.util.concurrent.Callable;

class ResponseDetailsCallable implements Callable<MarkerDetails> {
  final ResponseToDetailsMapper mapper;
  final MarkerDetailResponse response;

  ResponseDetailsCallable(ResponseToDetailsMapper mapper, MarkerDetailResponse response) {
    this.mapper = mapper;
    this.response = response;
  }

  @Override
  public MarkerDetails call() throws Exception {
    // Returns response.data as is; if it is null, Single.fromCallable emits an error instead of a
    // value.
    return response.data;
  }
}

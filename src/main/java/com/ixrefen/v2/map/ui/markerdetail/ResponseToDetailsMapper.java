/*
 * Function for flatMap-style chains that turns a details response into a Single of its
 * MarkerDetails.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.MarkerDetails;
import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;

import io.reactivex.functions.Function;

class ResponseToDetailsMapper implements Function<MarkerDetailResponse, io.reactivex.SingleSource<MarkerDetails>> {
  final MarkerDetailFragment fragment;

  ResponseToDetailsMapper(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public io.reactivex.SingleSource<MarkerDetails> apply(MarkerDetailResponse response) throws Exception {
    // The read is deferred: response.data is taken only when the returned Single is subscribed,
    // and again on each later subscription.
    return io.reactivex.Single.fromCallable(new ResponseDetailsCallable(this, response));
  }
}

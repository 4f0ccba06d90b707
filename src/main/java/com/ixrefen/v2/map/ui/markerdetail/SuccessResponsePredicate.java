/*
 * Filter that passes only responses whose success flag is true; failed responses are dropped
 * without an error, so downstream consumers do not see them.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;

import io.reactivex.functions.Predicate;

class SuccessResponsePredicate implements Predicate<MarkerDetailResponse> {
  final MarkerDetailFragment fragment;

  SuccessResponsePredicate(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean test(MarkerDetailResponse response) throws Exception {
    return response.success;
  }
}

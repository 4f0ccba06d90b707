/*
 * Unwraps a MarkerDetailResponse by returning its data field, so later steps see only the
 * MarkerDetails. A null data field is returned as is.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.MarkerDetails;
import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;

import io.reactivex.functions.Function;

final class MarkerDetailsMapper implements Function<MarkerDetailResponse, MarkerDetails> {
  @Override public MarkerDetails apply(MarkerDetailResponse result) throws Exception {
    return result.data;
  }
}

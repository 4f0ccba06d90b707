/*
 * As a Predicate it returns the response's success flag, so true keeps a MarkerDetailResponse and
 * false rejects it.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.response.MarkerDetailResponse;

import io.reactivex.functions.Predicate;

final class MarkerDetailsSuccessFilter implements Predicate<MarkerDetailResponse> {
  @Override public boolean test(MarkerDetailResponse result) throws Exception {
    return result.success;
  }
}

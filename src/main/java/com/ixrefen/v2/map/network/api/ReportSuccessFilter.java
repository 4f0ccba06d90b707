/*
 * Returns the BaseResponse's success flag, so false rejects the response rather than raising an
 * error.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.functions.Predicate;

final class ReportSuccessFilter implements Predicate<BaseResponse> {
  @Override public boolean test(BaseResponse result) throws Exception {
    return result.success;
  }
}

/*
 * Keeps a comment response only when its success flag is true, so CommentSuccessConsumer runs only
 * for successful replies.
 */
package com.ixrefen.v2.map.ui.review;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.functions.Predicate;

class ResponseSuccessFilter implements Predicate<BaseResponse> {
  final ReviewFragment fragment;

  ResponseSuccessFilter(ReviewFragment target) {
    this.fragment = target;
  }

  @Override public boolean test(BaseResponse response) throws Exception {
    return response.success;
  }
}

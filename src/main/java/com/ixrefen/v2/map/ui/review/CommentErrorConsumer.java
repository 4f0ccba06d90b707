/*
 * Handles a failed comment request from submitComment. It closes the fragment's shared loading
 * dialog and shows the rate_failed toast, and the review screen stays open.
 */
package com.ixrefen.v2.map.ui.review;

import com.blankj.utilcode.util.ToastUtils;
import com.map.goong.v2.R;

import io.reactivex.functions.Consumer;

class CommentErrorConsumer implements Consumer<Throwable> {
  final ReviewFragment fragment;

  CommentErrorConsumer(ReviewFragment target) {
    this.fragment = target;
  }

  @Override public void accept(Throwable error) throws Exception {
    fragment.loadingHelper.dismiss();
    ToastUtils.showShort(R.string.rate_failed);
  }
}

/*
 * Handles an error from the rating request started in onBtSendClicked. It dismisses the shared
 * loading dialog and shows the rate_failed toast.
 */
package com.ixrefen.v2.map.ui.review;

import com.blankj.utilcode.util.ToastUtils;
import com.map.goong.v2.R;

import io.reactivex.functions.Consumer;

class RateErrorConsumer implements Consumer<Throwable> {
  final ReviewFragment fragment;

  RateErrorConsumer(ReviewFragment target) {
    this.fragment = target;
  }

  @Override public void accept(Throwable error) throws Exception {
    fragment.loadingHelper.dismiss();
    ToastUtils.showShort(R.string.rate_failed);
  }
}

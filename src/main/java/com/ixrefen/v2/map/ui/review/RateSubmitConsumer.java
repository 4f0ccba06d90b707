/*
 * Runs when the rating request is subscribed, before its response arrives. If the description has
 * text, it calls submitReview so the comment is sent too. Otherwise it shows rate_success and
 * finishes the activity, if the fragment is still attached.
 */
package com.ixrefen.v2.map.ui.review;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.map.goong.v2.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class RateSubmitConsumer implements Consumer<Disposable> {
  final ReviewFragment fragment;

  RateSubmitConsumer(ReviewFragment target) {
    this.fragment = target;
  }

  @Override public void accept(Disposable disposable) throws Exception {
    if (!TextUtils.isEmpty(fragment.edDescription.getText())) {
      fragment.submitReview();
    } else {
      ToastUtils.showShort(R.string.rate_success);
      if (fragment.getActivity() != null)
        fragment.getActivity().finish();
    }
  }
}

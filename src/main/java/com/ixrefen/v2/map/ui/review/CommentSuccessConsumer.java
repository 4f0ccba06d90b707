/*
 * Runs when a comment request from submitComment returns with success set. It logs the result,
 * closes the loading dialog and shows rate_success. It then passes the comment and image URL list
 * to finishWithResult.
 */
package com.ixrefen.v2.map.ui.review;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

class CommentSuccessConsumer implements Consumer<BaseResponse> {
  final ReviewFragment fragment;
  final String comment;
  final List images;

  CommentSuccessConsumer(ReviewFragment target, String comment, List images) {
    this.fragment = target;
    this.comment = comment;
    this.images = images;
  }

  @Override public void accept(BaseResponse response) throws Exception {
    timber.log.Timber.d("Comment successfully!");
    fragment.loadingHelper.dismiss();
    ToastUtils.showShort(R.string.rate_success);
    // The list is copied into an ArrayList because finishWithResult needs that type for
    // putStringArrayListExtra. A null list stays null, so no images extra is written.
    ArrayList<String> listImages =
        images == null ? null : new ArrayList<>(images);
    fragment.finishWithResult(comment, listImages);
  }
}

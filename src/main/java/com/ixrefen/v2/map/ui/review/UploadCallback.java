package com.ixrefen.v2.map.ui.review;

import android.widget.Toast;

import com.ixrefen.v2.map.network.api.MapApi;
import com.map.goong.v2.R;

import java.util.List;

class UploadCallback implements MapApi.ResultCallback<List<String>> {
  final ReviewFragment fragment;
  final String markerId;
  final String comment;

  UploadCallback(ReviewFragment target, String markerId, String comment) {
    this.fragment = target;
    this.markerId = markerId;
    this.comment = comment;
  }

  @Override public void onSuccess(List<String> data) {
    fragment.submitComment(markerId, comment, data);
  }

  @Override public void onError(Throwable error) {
    fragment.loadingHelper.dismiss();
    Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.upload_photo_fail), Toast.LENGTH_SHORT).show();
  }
}

/*
 * Passes a media URI picked in MediaStoreFragment to the review fragment's AddImageView, which
 * sets a reduced-size image from it. The media id is ignored.
 */
package com.ixrefen.v2.map.ui.review;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;

class PhotoSelectedListener implements OnMediaUriPickedListener {
  final ReviewFragment fragment;

  PhotoSelectedListener(ReviewFragment target) {
    this.fragment = target;
  }

  @Override public void onMediaPicked(Uri uri, int media_id) {
    this.fragment.mAddImageView.setReducedImageSize(uri);
  }
}

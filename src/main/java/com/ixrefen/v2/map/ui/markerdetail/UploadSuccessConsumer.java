/*
 * On a successful upload, appends the uploaded URL to the fragment's image list, rebuilds the
 * pager and the small-image strip from it, then dismisses the uploading dialog.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.functions.Consumer;

class UploadSuccessConsumer implements Consumer<BaseResponse> {
  final String imageUrl;
  final UploadTarget target;

  UploadSuccessConsumer(UploadTarget target, String imageUrl) {
    this.target = target;
    this.imageUrl = imageUrl;
  }

  @Override
  public void accept(BaseResponse baseResponse) throws Exception {
    // The response body is not checked, and imageUrls must already exist, as MarkerImagesConsumer
    // sets it.
    target.fragment.imageUrls.add(imageUrl);
    target.fragment.setupImagePager(target.fragment.imageUrls);
    target.fragment.setupSmallImages(target.fragment.imageUrls);
    target.fragment.loadingDialog.dismiss();
  }
}

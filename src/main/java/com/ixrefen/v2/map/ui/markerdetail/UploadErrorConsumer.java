/*
 * On a failed upload, dismisses the fragment's uploading dialog; the image list is unchanged and
 * the error is not shown.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import io.reactivex.functions.Consumer;

class UploadErrorConsumer implements Consumer<Throwable> {
  final UploadTarget target;

  UploadErrorConsumer(UploadTarget target) {
    this.target = target;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    target.fragment.loadingDialog.dismiss();
  }
}

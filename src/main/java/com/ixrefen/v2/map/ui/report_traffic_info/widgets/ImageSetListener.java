/*
 * Receives a bitmap from ImageUtils and shows it in whichever image slot the view's ivAdd points
 * to at that moment. It also stores the same bitmap as that slot's tag, then calls addImageView.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.utils.image.ImageUtils;

class ImageSetListener implements ImageUtils.BitmapCallback {
  final AddImageReportTrafficView view;

  ImageSetListener(AddImageReportTrafficView target) {
    this.view = target;
  }

  @Override public void onBitmap(Bitmap result) {
    view.ivAdd.setImageBitmap(result);
    view.ivAdd.setTag(result);
    view.addImageView();
  }
}

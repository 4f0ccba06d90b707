/*
 * Makes the clicked image slot the view's current ivAdd and then asks takePhotoListener for a
 * photo. The order matters because ImageSetListener later fills whichever view ivAdd points to.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;
import android.widget.ImageView;

class ImageViewClickListener implements View.OnClickListener {
  final AddImageReportTrafficView reportView;
  final ImageView imageView;

  ImageViewClickListener(AddImageReportTrafficView target, ImageView imageView) {
    this.reportView = target;
    this.imageView = imageView;
  }

  @Override public void onClick(View view) {
    reportView.ivAdd = imageView;
    reportView.takePhotoListener.onTakePhoto();
  }
}

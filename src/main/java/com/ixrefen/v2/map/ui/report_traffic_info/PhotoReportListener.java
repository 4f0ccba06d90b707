/*
 * Receives a picked media Uri and hands it to the report fragment's image view through
 * setReducedImageSize; the pick mode is ignored.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;

class PhotoReportListener implements OnMediaUriPickedListener {
    final BaseReportTrafficInfoFragment fragment;

    PhotoReportListener(BaseReportTrafficInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPicked(Uri uri, int pickMode) {
        fragment.mAddImageView.setReducedImageSize(uri);
    }
}

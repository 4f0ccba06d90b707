/*
 * Runs when the upload dialog's positive button is pressed: shows the uploading dialog, decodes
 * the picked uri into a bitmap and passes it on through BitmapUploadCallback.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

class UploadDialogCallback implements MaterialDialog.SingleButtonCallback {
    final PhotoPickCallback owner;
    final Uri uri;

    UploadDialogCallback(PhotoPickCallback owner, Uri uri) {
      this.owner = owner;
      this.uri = uri;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
      // The uploading dialog is shown before decoding starts and is not dismissed here;
      // UploadSuccessConsumer and UploadErrorConsumer both dismiss it.
      owner.fragment.loadingDialog.show(owner.fragment.getString(R.string.message_uploading));
      ImageUtils.loadBitmapFromUri(owner.fragment.getContext(), uri, new BitmapUploadCallback(this));
    }
  }

/*
 * After the user picks a photo, shows a confirmation dialog naming the current marker and starts
 * the upload through UploadDialogCallback only when the positive button is pressed.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.map.goong.v2.R;

class PhotoPickCallback implements OnMediaUriPickedListener {
  final MarkerDetailFragment fragment;
  PhotoPickCallback(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMediaPicked(Uri uri, int requestCode) {
    // requestCode is not read; a detached fragment shows no dialog and the picked uri is dropped.
    if (fragment.getContext() == null) {
      return;
    }
    MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getContext());
    builder.title(R.string.label_add_image_to_empty_gallery);
    // The upload message string is used as a format pattern and receives the marker's name.
    builder.content(String.format(fragment.getString(R.string.message_upload_image), fragment.marker.name));
    builder.positiveText(R.string.label_ok);
    // The negative button has no callback, so cancelling discards the picked uri.
    builder.negativeText(R.string.cancel);
    builder.onPositive(new UploadDialogCallback(this, uri));
    builder.show();
  }
}

/*
 * Receives a picked media Uri and hands it to the fragment's image view through
 * setReducedImageSize; every pick goes there, whatever its requestId.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;

class PhotoSelectedListener implements OnMediaUriPickedListener {
    final BaseAddOptionFragment fragment;

    PhotoSelectedListener(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPicked(Uri uri, int requestId) {
        fragment.mAddImageView.setReducedImageSize(uri);
    }
}

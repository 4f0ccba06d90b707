/*
 * When the adapter reports a chosen image, passes its Uri and the fragment's pickMode to the
 * fragment's uriPickedListener, then closes the fragment.
 */
package com.ixrefen.v2.map.ui.photo;

import android.net.Uri;

class MediaSelectedListener implements MediaStoreAdapter.OnMediaSelectedListener {
    private final MediaStoreFragment fragment;

    MediaSelectedListener(MediaStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSelected(Uri uri) {
        fragment.uriPickedListener.onMediaPicked(uri, fragment.pickMode);

        fragment.close();
    }
}

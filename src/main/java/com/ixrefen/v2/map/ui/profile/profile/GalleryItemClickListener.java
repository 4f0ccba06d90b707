/*
 * Opens the photo viewer on the gallery adapter's full photo list, starting at the tapped position
 * and anchored on the tapped image.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.widget.ImageView;

class GalleryItemClickListener implements GalleryProfileAdapter.OnPhotoBindListener {
    final ProfileFragment fragment;
    GalleryItemClickListener(ProfileFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onItemClick(int position, ImageView ivPhoto) {
        fragment.openPhotoViewer(fragment.galleryAdapter.getPhotos(), position, ivPhoto);
    }
}

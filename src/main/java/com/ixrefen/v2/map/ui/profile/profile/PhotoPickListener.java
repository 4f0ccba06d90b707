/*
 * Routes a picked media Uri by pick type. Type 1 decodes it for a gallery upload, and type 2 shows
 * it in the empty-state preview. Types 3 and 4 set a pending action and decode it for a cover or
 * avatar upload. Any other type is ignored.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.net.Uri;

import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.utils.image.ImageUtils;

class PhotoPickListener implements OnMediaUriPickedListener {
    final ProfileFragment fragment;

    PhotoPickListener(ProfileFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public void onMediaPicked(Uri fileUri, int pickType) {
        switch (pickType) {
            // gallery photos
            case 1:
                ImageUtils.loadBitmapFromUri(fragment.getContext(), fileUri, new AvatarListCallback(this));
                break;
            // preview of the selected photo
            case 2:
                fragment.selectedPhotoEmpty.setImageUri(fileUri);
                // Makes the preview square by giving it a height equal to its current width, which
                // reads 0 before layout.
                fragment.selectedPhotoEmpty.getLayoutParams().height = fragment.selectedPhotoEmpty.getWidth();
                break;
            // cover
            case 3:
                fragment.pendingAction = 2;
                ImageUtils.loadBitmapFromUri(fragment.getContext(), fileUri, new CoverUploadCallback(this));
                break;
            // avatar
            case 4:
                fragment.pendingAction = 1;
                ImageUtils.loadBitmapFromUri(fragment.getContext(), fileUri, new AvatarUploadCallback(this));
                break;
        }
    }
}

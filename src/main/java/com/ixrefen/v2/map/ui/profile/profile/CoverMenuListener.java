/*
 * Handles the cover popup menu: upload opens the media picker with pick type 3, which
 * PhotoPickListener turns into a cover upload, and view shows the cover photos from index 0.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.map.goong.v2.R;

class CoverMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ProfileFragment fragment;

    CoverMenuListener(ProfileFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_upload_photo:
                fragment.openMediaStore(3);
                return true;
            case R.id.menu_view_profile_cover:
                // Returns false without opening the viewer when the fragment has no context.
                if (fragment.getContext() == null) return false;
                fragment.openPhotoViewer(fragment.getCoverPhotos(), 0, fragment.ivCover);
                return true;
            default:
                return false;
        }
    }
}

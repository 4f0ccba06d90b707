/*
 * Handles the avatar popup menu: upload opens the media picker with pick type 4, which
 * PhotoPickListener turns into an avatar upload, and view opens the photo viewer at the first
 * avatar photo.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.map.goong.v2.R;

class AvatarMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ProfileFragment fragment;
    AvatarMenuListener(ProfileFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_upload_photo:
                fragment.openMediaStore(4);
                return true;
            case R.id.menu_view_profile_avatar:
                fragment.openPhotoViewer(fragment.getAvatarPhotos(), 0, fragment.ivAvatar);
                return true;
        }
        // Any other item id returns false, so the menu treats the click as unhandled.
        return false;
    }
}

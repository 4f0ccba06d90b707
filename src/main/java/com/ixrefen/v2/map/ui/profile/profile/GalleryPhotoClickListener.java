/*
 * Forwards a gallery photo click to the adapter's item listener with the photo's position and
 * image view.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

class GalleryPhotoClickListener implements View.OnClickListener {
    final GalleryProfileAdapter.ViewHolder holder;

    GalleryPhotoClickListener(GalleryProfileAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows any reordering since the holder was
        // bound.
        holder.adapter.listener.onItemClick(holder.getAdapterPosition(), holder.ivPhoto);
    }
}

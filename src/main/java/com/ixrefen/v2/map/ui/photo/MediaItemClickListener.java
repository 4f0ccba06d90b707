/*
 * Forwards a click on a media grid cell to the adapter with the holder's item and its adapter
 * position, both read at click time rather than at bind time.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener {
    private final MediaStoreAdapter.ViewHolder holder;
    private final MediaStoreAdapter adapter;

    MediaItemClickListener(MediaStoreAdapter.ViewHolder holder, MediaStoreAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(holder.item, holder.getAdapterPosition());
    }
}

/*
 * Handles taps on a saved-location row's action icon. It looks up the row's item in the adapter's
 * list at the holder's current position and hands it, with that position, to the row's item action
 * listener.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import com.ixrefen.v2.map.data.db.model.SavedLocation;

class ActionClickListener implements View.OnClickListener {
    final SavedLocationAdapter.ViewHolder holder;
    final SavedLocationAdapter savedLocationAdapter;

    ActionClickListener(SavedLocationAdapter.ViewHolder holder, SavedLocationAdapter savedLocationAdapter) {
        this.holder = holder;
        this.savedLocationAdapter = savedLocationAdapter;
    }

    @Override
    public void onClick(View v) {
        SavedLocation data = savedLocationAdapter.items2.get(holder.getAdapterPosition());
        holder.listener3.onItemClick(data, holder.getAdapterPosition());
    }
}

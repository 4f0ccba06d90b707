/*
 * Handles taps on a whole saved-location row. It picks which item action listener callback to fire
 * from the tapped item's type and from whether the item has coordinates.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;

class ItemClickHandler implements View.OnClickListener {
    final SavedLocationAdapter.ViewHolder holder;
    final SavedLocationAdapter adapter;
    final SavedLocationAdapter.ItemActionListener listener;

    ItemClickHandler(SavedLocationAdapter.ViewHolder holder, SavedLocationAdapter savedLocationAdapter, SavedLocationAdapter.ItemActionListener p) {
        this.holder = holder;
        this.adapter = savedLocationAdapter;
        this.listener = p;
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap does nothing. The item is read at the holder's current adapter
        // position, not the position from binding, so it still matches after the list changes.
        if (listener != null) {
            SavedLocation data = adapter.items2.get(holder.getAdapterPosition());
            // an unset home or work entry opens the picker instead of being selected
            if (data.getAddressType() == AddressType.Work.ordinal() ||
                    data.getAddressType() == AddressType.Home.ordinal()) {
                // Home or work entries that already have coordinates are treated like any other
                // type and go to onItemEdit.
                if (data.getLatLng() == null)
                    listener.onItemClick(data, holder.getAdapterPosition());
                else
                    listener.onItemEdit(data, holder.getAdapterPosition());
            } else
                listener.onItemEdit(data, holder.getAdapterPosition());
        }
    }
}

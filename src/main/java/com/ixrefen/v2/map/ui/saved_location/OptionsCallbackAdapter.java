/*
 * Bridges the options dialog to the fragment for one list item. Edit opens the map picker and
 * delete shows the delete dialog, both using the location and position captured when the dialog
 * was opened.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;

class OptionsCallbackAdapter implements SavedLocationOptionsDialog.OptionsListener {
    final AdapterEventListener adapterListener;
    final SavedLocation location;
    final int position;

    OptionsCallbackAdapter(AdapterEventListener listener, SavedLocation data, int pos) {
        adapterListener = listener;
        location = data;
        position = pos;
    }

    @Override
    public void onEdit() {
        adapterListener.fragment.openAddOptionMap(location, position);
    }

    @Override
    public void onDelete() {
        adapterListener.fragment.showDeleteDialog(location, position);
    }
}

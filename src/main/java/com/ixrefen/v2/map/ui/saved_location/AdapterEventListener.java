/*
 * Routes row events from the saved-location list to the host fragment. Clicking an ordinary saved
 * place opens an edit/delete options dialog. Clicking a home or work entry opens the map picker
 * directly. An edit event reports the item as selected through the fragment's listener.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;

class AdapterEventListener implements SavedLocationAdapter.ItemActionListener {
    final SavedLocationFragment fragment;

    AdapterEventListener(SavedLocationFragment hostFrag) {
        this.fragment = hostFrag;
    }

    @Override
    public void onItemClick(SavedLocation data, int position) {
        if (data.getAddressType() == AddressType.Normal.ordinal()) {
            SavedLocationOptionsDialog dialog = new SavedLocationOptionsDialog(
                    fragment.getContext(),
                    new OptionsCallbackAdapter(this, data, position));
            dialog.show();
        } else {
            fragment.openAddOptionMap(data, position);
        }
    }

    @Override
    public void onItemEdit(SavedLocation data, int position) {
        fragment.listener.onSelected(data);
    }
}

/*
 * Button callback for a delete confirmation. Whenever it is invoked, whatever dialog and action it
 * receives, it asks the fragment's presenter to delete the location and list position captured
 * when the callback was created.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.data.db.model.SavedLocation;

class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SavedLocationFragment fragment;
    final SavedLocation location;
    final int position;

    DeleteConfirmListener(SavedLocationFragment location_fragment, SavedLocation data, int pos) {
        fragment = location_fragment;
        location = data;
        position = pos;
    }

    @Override
    public void onClick(MaterialDialog d, DialogAction a) {
        fragment.presenter.deleteSavedLocation(this.location, this.position);
    }
}

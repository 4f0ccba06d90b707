/*
 * Callback that receives the saved location the user chose from the list.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;

public interface SavedLocationSelectListener {
    void onSelected(SavedLocation data);
}

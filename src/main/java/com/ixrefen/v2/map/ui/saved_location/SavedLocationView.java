/*
 * Screen callbacks for an item action, a location saved with its id, and a deletion.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.ui.base.BaseView;

public interface SavedLocationView extends BaseView {
    void onItemAction(SavedLocation data, int position);

    void onLocationSaved(Long id);

    void onLocationDeleted();

}

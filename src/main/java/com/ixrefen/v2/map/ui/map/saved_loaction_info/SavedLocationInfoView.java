/*
 * Callbacks the saved-location info screen receives after its presenter's update or delete call
 * succeeds.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.base.BaseView;

public interface SavedLocationInfoView extends BaseView {
    void onLocationUpdated(ChangeSavedLocationRequest locationRequest);
    void onLocationDeleted();
}

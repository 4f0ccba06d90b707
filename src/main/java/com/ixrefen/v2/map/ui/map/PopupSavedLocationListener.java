/*
 * Carries a pick from the saved-location list back to MapFragment through the
 * SavedLocationClickListener that opened the list. onBackPressed2 is always called first, even for
 * a null pick. A non-null pick then passes its LatLng to focusLocation.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationSelectListener;

class PopupSavedLocationListener implements SavedLocationSelectListener
{
    final SavedLocationClickListener listener;
    
    PopupSavedLocationListener(final SavedLocationClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onSelected(final SavedLocation savedLocation) {
        this.listener.fragment.onBackPressed2();
        if (savedLocation != null) {
            this.listener.fragment.focusLocation(savedLocation.getLatLng());
        }
    }
}

/*
 * Handles the saved-location switch by storing whether saved locations are shown through the
 * fragment's app component, then posting a ShowSavedLocation change once the value is stored.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class SavedLocationSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    SavedLocationSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().setShowSavedLocation(isChecked);
        fragment.postSettingChange(SettingChangeEvent.ShowSavedLocation);
    }
}

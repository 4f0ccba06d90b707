/*
 * Handles the warning switch by storing the new checked state through the fragment's app component
 * and then posting a Warning change, so the value is stored before the event goes out.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class WarningSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    WarningSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().setWarningEnabled(isChecked);
        fragment.postSettingChange(SettingChangeEvent.Warning);
    }
}

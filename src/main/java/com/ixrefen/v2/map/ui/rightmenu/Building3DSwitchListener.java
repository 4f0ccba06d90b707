/*
 * Handles the 3D buildings switch by storing the new checked state through the fragment's app
 * component and then posting a Building3D change, so the value is stored before the event goes
 * out.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class Building3DSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    Building3DSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().set3DEnabled(isChecked);
        fragment.postSettingChange(SettingChangeEvent.Building3D);
    }
}

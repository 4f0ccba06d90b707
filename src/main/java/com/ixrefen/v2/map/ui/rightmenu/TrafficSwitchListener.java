/*
 * Handles the traffic switch by storing the new checked state through the fragment's app component
 * and then posting a Traffic change, so the value is stored before the event goes out.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class TrafficSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    TrafficSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().setTrafficEnabled(isChecked);
        fragment.postSettingChange(SettingChangeEvent.Traffic);
    }


}

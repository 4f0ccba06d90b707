/*
 * Handles the online-user switch by storing whether online users are shown through the fragment's
 * app component, then posting a ShowOnlineUser change once the value is stored.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class OnlineUserSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    OnlineUserSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().setShowOnlineUser(isChecked);
        fragment.postSettingChange(SettingChangeEvent.ShowOnlineUser);
    }

}

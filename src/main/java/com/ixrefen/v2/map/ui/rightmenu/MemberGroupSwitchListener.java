/*
 * Handles the member-group switch by storing whether only member groups are shown through the
 * fragment's app component, then posting a ShowOnlyMemberGroup change after the value is stored.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class MemberGroupSwitchListener implements IosSwitchButton.CheckedChangeListener {

    final RightMenuFragment fragment;

    MemberGroupSwitchListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(IosSwitchButton switchButton, boolean isChecked) {
        fragment.getAppComponent().setShowOnlyMemberGroup(isChecked);
        fragment.postSettingChange(SettingChangeEvent.ShowOnlyMemberGroup);
    }
}

/*
 * Forwards each checked-state change of an IosSwitchButton to the fragment's app component through
 * setShareOnlyGroup, passing the new boolean unchanged.
 */
package com.ixrefen.v2.map.ui.profile;

import com.ixrefen.v2.map.widgets.IosSwitchButton;

class LocationSwitchListener implements IosSwitchButton.CheckedChangeListener {
  final ProfileSettingFragment fragment;

  LocationSwitchListener(ProfileSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(IosSwitchButton button, boolean checked) {
    fragment.getAppComponent().setShareOnlyGroup(checked);
  }
}

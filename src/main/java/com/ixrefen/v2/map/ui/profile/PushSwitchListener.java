/*
 * Forwards each checked-state change of an IosSwitchButton to the fragment's app component via
 * setSoundOn, passing the same boolean.
 */
package com.ixrefen.v2.map.ui.profile;

import com.ixrefen.v2.map.widgets.IosSwitchButton;

class PushSwitchListener implements IosSwitchButton.CheckedChangeListener {
  final ProfileSettingFragment fragment;

  PushSwitchListener(ProfileSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(IosSwitchButton button, boolean checked) {
    fragment.getAppComponent().setSoundOn(checked);
  }
}

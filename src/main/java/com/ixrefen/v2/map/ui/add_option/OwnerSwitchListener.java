/*
 * Passes the owner switch's state into the image picker: each toggle calls
 * mAddImageView.setIsOwner with the new checked value.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.ui.add_option.widget.SwitchView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;

class OwnerSwitchListener implements SwitchView.OnChooseLocationListener {
    final AddOptionLocationFragment fragment;

    OwnerSwitchListener(AddOptionLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchChanged(IosSwitchButton buttonView, boolean isChecked) {
        fragment.mAddImageView.setIsOwner(isChecked);
    }
}

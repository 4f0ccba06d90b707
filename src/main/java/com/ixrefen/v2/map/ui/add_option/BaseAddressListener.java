/*
 * Connects the address view's choose-location event to the fragment, so tapping the address opens
 * the map picker through openMapPicker.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.ui.add_option.widget.AddressView;

class BaseAddressListener implements AddressView.ChooseLocationListener {
    final BaseAddOptionFragment fragment;

    BaseAddressListener(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChooseLocation() {
        fragment.openMapPicker();
    }
}

/*
 * Handles a reverse-geocode reply by hiding the fragment's loading indicator and, on success,
 * putting the returned address into its address view.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.network.api.GeocodeApi;

class AddressLookupCallback implements GeocodeApi.ReverseGeocodeCallback {
    final BaseAddOptionFragment fragment;

    AddressLookupCallback(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSuccess, String address) {
        fragment.hideLoading();
        // On failure the address view keeps whatever it showed before.
        if (isSuccess) {
            fragment.mAddressView.setData(address);
        }
    }
}

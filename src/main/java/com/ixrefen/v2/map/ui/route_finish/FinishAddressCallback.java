/*
 * Receives a reverse-geocode result and shows the returned address in the text view given at
 * construction.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.widget.TextView;

import com.ixrefen.v2.map.network.api.GeocodeApi;

class FinishAddressCallback implements GeocodeApi.ReverseGeocodeCallback {

    final FinishFragment fragment;
    final TextView textView;

    FinishAddressCallback(
            final FinishFragment fragment,
            final TextView textView
    ) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onResult(boolean success, String address) {
        // On failure or a null address the view keeps whatever text it already had, so nothing is
        // cleared.
        if (success && address != null) {
            textView.setText(address);
        }
    }

}

/*
 * Relays a click on a bound view to AddressView.onClick, after the debouncing base class has
 * dropped any rapid repeat taps.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressViewClick2 extends DebouncingOnClickListener {
    final AddressView_ViewBinding binding;
    final AddressView addressView;

    AddressViewClick2(AddressView_ViewBinding addressView_ViewBinding, AddressView addressView) {
        this.binding = addressView_ViewBinding;
        this.addressView = addressView;
    }

    @Override
    public void doClick(View p) {
        // The tapped view is passed on unchanged, so onClick receives the exact view that fired.
        this.addressView.onClick(p);
    }
}

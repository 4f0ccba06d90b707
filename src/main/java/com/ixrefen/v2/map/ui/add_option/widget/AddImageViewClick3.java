/*
 * Relays a click on a bound view to AddImageView.onClick, after the debouncing base class has
 * dropped any rapid repeat taps.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddImageViewClick3 extends DebouncingOnClickListener {
    final AddImageView_ViewBinding binding;
    final AddImageView addImageView;

    AddImageViewClick3(AddImageView_ViewBinding addImageViewBinding, AddImageView addImageView) {
        this.binding = addImageViewBinding;
        this.addImageView = addImageView;
    }

    @Override
    public void doClick(View p) {
        // The tapped view is passed on unchanged, so onClick receives the exact view that fired.
        this.addImageView.onClick(p);
    }
}

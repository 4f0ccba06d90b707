/*
 * Second debounced listener for MenuNotificationFragment. It also hands the clicked view to the
 * fragment's single onClick, so both listeners share one handler, and rapid repeats are filtered
 * first.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuNotificationSecondClickListener extends DebouncingOnClickListener {
    final MenuNotificationFragment fragment;
    final MenuNotificationFragment_ViewBinding binding;

    MenuNotificationSecondClickListener(MenuNotificationFragment_ViewBinding binding, MenuNotificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onClick(view);
    }
}

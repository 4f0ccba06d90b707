/*
 * Butter Knife click listener for one ViewAskingLimitSpeed. It keeps the binding and the view that
 * clicks are sent to.
 */
package com.ixrefen.v2.map.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LimitSpeedButtonClickListener extends DebouncingOnClickListener {

    final ViewAskingLimitSpeed_ViewBinding binding;
    final ViewAskingLimitSpeed speed;

    LimitSpeedButtonClickListener(ViewAskingLimitSpeed_ViewBinding binding, ViewAskingLimitSpeed speed) {
        this.binding = binding;
        this.speed = speed;
    }

    /**
     * Runs after the debounce check and passes the clicked view to the view's shared onClick
     * handler.
     */
    @Override public void doClick(View p0) {
        speed.onClick(p0);
    }
}

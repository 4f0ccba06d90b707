/*
 * Butter Knife click listener that sends a click on its bound view to ViewAskingLimitSpeed as a
 * confirmation.
 */
package com.ixrefen.v2.map.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LimitSpeedConfirmClickListener extends DebouncingOnClickListener {

    final ViewAskingLimitSpeed_ViewBinding binding;
    final ViewAskingLimitSpeed speed;

    LimitSpeedConfirmClickListener(ViewAskingLimitSpeed_ViewBinding binding, ViewAskingLimitSpeed speed) {
        this.binding = binding;
        this.speed = speed;
    }

    /**
     * Ignores which view was clicked and calls confirmLimitSpeed on the held ViewAskingLimitSpeed.
     */
    @Override public void doClick(View p0) {
        speed.confirmLimitSpeed();
    }
}

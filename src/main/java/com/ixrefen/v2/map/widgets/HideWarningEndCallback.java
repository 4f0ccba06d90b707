/*
 * Runs when a YoYo animation ends and hides the warning view held by its WarningFadeOutConsumer.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class HideWarningEndCallback implements YoYo.AnimatorCallback {

    final WarningFadeOutConsumer owner;

    HideWarningEndCallback(WarningFadeOutConsumer owner) {
        this.owner = owner;
    }

    /**
     * Setting GONE removes the view from layout, and clearing isShowing keeps the view's own flag
     * in step with what is on screen.
     */
    @Override public void call(Animator animator) {
        owner.view.setVisibility(View.GONE);
        owner.view.isShowing = false;
    }
}

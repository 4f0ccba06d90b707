/*
 * YoYo animation callback that makes its WarningNavigatingView visible whenever the animation
 * calls it.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class ShowViewCallback implements YoYo.AnimatorCallback {

    final WarningNavigatingView view;

    ShowViewCallback(WarningNavigatingView view) {
        this.view = view;
    }

    @Override public void call(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}

/*
 * Animates the width of a WarningNavigatingView's hide-progress view frame by frame, using the
 * view's shared progressLayoutParams.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ValueAnimator;

class WidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final WarningNavigatingView view;

    WidthAnimatorUpdater(WarningNavigatingView view) {
        this.view = view;
    }

    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an integer animator. Setting the params again after changing the width is
        // what makes the view lay itself out with the new width.
        int width = (int) valueAnimator.getAnimatedValue();
        view.progressLayoutParams.width = width;
        view.viewHideProgress.setLayoutParams(view.progressLayoutParams);
    }
}

/*
 * Drives the tab strip's indicator during the animation started by TabClickListener. Each frame
 * passes the clicked position, the animated value going from 1 to 0, and the layout's current
 * selectedPosition.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ValueAnimator;

class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TabClickListener tabHolder;

    TabIndicatorUpdateListener(TabClickListener tabHolder) {
        this.tabHolder = tabHolder;
    }

    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        tabHolder.layout.tabStrip.onPageScrolledWithScroll(tabHolder.position,
                (float) valueAnimator.getAnimatedValue(), tabHolder.layout.selectedPosition);
    }
}

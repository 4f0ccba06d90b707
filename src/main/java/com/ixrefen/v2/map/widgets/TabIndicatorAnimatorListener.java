/*
 * When the indicator animation ends, commits the tapped tab by writing the TabClickListener's
 * position into the layout's selectedPosition and pinning the strip's indicator under that tab
 * with no offset.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the indicator's slide: the tapped tab becomes the selected one.
 */
class TabIndicatorAnimatorListener extends AnimatorListenerAdapter {

    final TabClickListener tabHolder;

    TabIndicatorAnimatorListener(TabClickListener tabHolder) {
        this.tabHolder = tabHolder;
    }

    @Override public void onAnimationEnd(Animator animation) {
        tabHolder.layout.selectedPosition = tabHolder.position;
        tabHolder.layout.tabStrip.onPageScrolled(tabHolder.position, 0f);
    }
}

/*
 * Animates the dialog's countdown bar by copying each animated integer into the bar's width.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class CountdownWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ReportTrafficNavigationDialog dialog;

    CountdownWidthUpdater(ReportTrafficNavigationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires ivCountDown to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.ivCountDown.getLayoutParams();
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; float
        // values would make this cast throw.
        params.width = ((Integer) animation.getAnimatedValue()).intValue();
        dialog.ivCountDown.setLayoutParams(params);
    }
}

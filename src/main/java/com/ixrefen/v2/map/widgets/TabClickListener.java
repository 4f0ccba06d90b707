/*
 * Handles a click on one tab of a SlidingTabLayout. It restyles every tab so that only the clicked
 * one is semibold and selected, and animates the indicator from the current tab toward it. It also
 * scrolls the strip and tells the layout's listener.
 */
package com.ixrefen.v2.map.widgets;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

class TabClickListener implements View.OnClickListener {

    final SlidingTabLayout layout;
    final int position;

    TabClickListener(SlidingTabLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    /**
     * Called when the click happened
     *
     * @param v view that is clicked
     */
    @Override public void onClick(View v) {
        // Every tab is reset to regular weight first, so that after the click only the clicked tab
        // stays semibold.
        for (CustomFontTextView tv : layout.tabViews) {
            tv.setFont(AppResources.getInstance().getString(R.string.font_sfuidisplay_regular));
        }
        layout.tabViews.get(position)
                .setFont(AppResources.getInstance().getString(R.string.font_sfuidisplay_semibold));

        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        // Duration is 50 ms per tab of distance. Going from tab 1 to tab 4 takes 150 ms, and
        // clicking the selected tab gives 0 ms.
        va.setDuration(Math.abs(position - layout.selectedPosition) * 50);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new TabIndicatorUpdateListener(this));
        va.addListener(new TabIndicatorAnimatorListener(this));
        va.start();
        layout.scrollToTab(position, 0);
        // The listener is optional. When one is set, it gets the position together with the holder
        // stored for that tab.
        if (layout.listener != null) {
            layout.listener.onTabSelected(position, layout.tabHolders.get(position));
        }

        for (TextView tv : layout.tabViews) {
            tv.setSelected(false);
        }
        layout.tabViews.get(position).setSelected(true);
    }
}

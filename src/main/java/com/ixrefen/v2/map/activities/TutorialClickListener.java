/*
 * Click handler that moves the tutorial pager forward one page, or finishes the activity when the
 * pager is at index 4.
 */
package com.ixrefen.v2.map.activities;

import android.view.View;

class TutorialClickListener implements View.OnClickListener {
    final TutorialActivity activity;

    TutorialClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pager.getCurrentItem() == 4) {
            activity.finish();
        } else {
            activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
        }
    }
}

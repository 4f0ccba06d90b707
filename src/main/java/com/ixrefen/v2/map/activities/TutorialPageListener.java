/*
 * Swaps the tutorial's next-button image whenever a page is selected. It uses Glide to load the
 * resource in TutorialActivity.nextIcons at that page index, so nextIcons needs an entry for every
 * page. Scroll callbacks do nothing.
 */
package com.ixrefen.v2.map.activities;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

class TutorialPageListener implements ViewPager.OnPageChangeListener {

    final TutorialActivity activity;

    TutorialPageListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        Glide.with(activity).load(Integer.valueOf(TutorialActivity.nextIcons[i])).into(activity.nextButton);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}

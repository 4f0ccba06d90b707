package com.ixrefen.v2.map.activities;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.k;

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
        k.a(activity).a(Integer.valueOf(TutorialActivity.nextIcons[i])).a(activity.nextButton);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}

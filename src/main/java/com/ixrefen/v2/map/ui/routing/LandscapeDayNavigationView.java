/*
 * Daytime landscape variant of the navigation view: the base view's constructor does the work, and
 * this class only supplies the landscape layout and the day voice-toggle icons.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;

import com.map.goong.v2.R;

public class LandscapeDayNavigationView extends BaseNavigationView {
    public LandscapeDayNavigationView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navigation_landscape;
    }

    @Override
    protected int getSoundOffIcon() {
        return R.drawable.btn_voicedayoff;
    }

    @Override
    protected int getSoundOnIcon() {
        return R.drawable.btn_voicedayon;
    }

}

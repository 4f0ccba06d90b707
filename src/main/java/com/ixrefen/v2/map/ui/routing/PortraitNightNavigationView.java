/*
 * Night-time portrait variant of the navigation view: it supplies the night portrait layout and
 * the night voice-toggle icons. After the base attribute setup, it puts the speed,
 * remaining-distance, remaining-time and next-instruction widgets into night mode.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.util.AttributeSet;

import com.map.goong.v2.R;

public class PortraitNightNavigationView extends BaseNavigationView{
    public PortraitNightNavigationView(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initAttributes(attrs, defStyleAttr, defStyleRes);
        viewSpeed.enableNightMode();
        viewRemainDistance.enableNightMode();
        viewRemainTime.enableNightMode();
        nextDescriptionView.enableNightMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navigation_portrait_night;
    }

    @Override
    protected int getSoundOffIcon() {
        return R.drawable.btn_voicenightoff;
    }

    @Override
    protected int getSoundOnIcon() {
        return R.drawable.btn_voicenighton;
    }

}

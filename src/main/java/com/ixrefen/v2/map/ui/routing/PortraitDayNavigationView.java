/*
 * Daytime portrait variant of the navigation view: it supplies the portrait layout and the day
 * voice-toggle icons, and leaves the base attribute setup unchanged.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.util.AttributeSet;

import com.map.goong.v2.R;

public class PortraitDayNavigationView extends BaseNavigationView {
    public PortraitDayNavigationView(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only the base setup runs here; unlike the night variants, no widget is switched to night
        // mode.
        super.initAttributes(attrs, defStyleAttr, defStyleRes);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navigation_portrait;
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

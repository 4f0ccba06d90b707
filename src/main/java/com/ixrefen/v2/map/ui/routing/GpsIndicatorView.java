/*
 * Small GPS strength indicator: it shows a strong or weak icon and colors the GPS label to match.
 * Each constructor inflates the layout into this view, lets ButterKnife fill the view and color
 * fields, and then applies the stored state, which starts as strong.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class GpsIndicatorView extends RelativeLayout {

    ImageView ivIcon;
    CustomFontTextView tvGps;
    int colorStrong;
    int colorWeak;

    private boolean gpsStrong = true;

    public GpsIndicatorView(Context context) {
        super(context);
        initView();
    }

    public GpsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GpsIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GpsIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflation has to come before binding, because binding looks the child views up by id inside
     * this view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_gps_indicator, this, true);
        ButterKnife.bind(this);
        setGpsStrong(gpsStrong);
    }

    /**
     * The flag is stored even before the views are bound, but while ivIcon is null nothing is
     * drawn.
     */
    public void setGpsStrong(boolean gpsStrong) {
        this.gpsStrong = gpsStrong;
        if (ivIcon == null) {
            return;
        }
        ivIcon.setImageResource(gpsStrong ? R.drawable.icon_gps_strong : R.drawable.icon_gps_weak);
        tvGps.setTextColor(gpsStrong ? colorStrong : colorWeak);
    }
}

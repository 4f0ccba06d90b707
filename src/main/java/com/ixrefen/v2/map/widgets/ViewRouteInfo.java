package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

/**
 * One route option of the route details: its title, travel time and length (shown selected when
 * picked).
 */
public class ViewRouteInfo extends LinearLayout {

    private final CustomFontTextView tvTitle;
    private final CustomFontTextView tvTime;
    private final CustomFontTextView tvDistance;

    public ViewRouteInfo(Context context) {
        this(context, null);
    }

    public ViewRouteInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_route_info, this, true);
        tvTitle = findViewById(R.id.tv_route_title);
        tvTime = findViewById(R.id.tv_route_time);
        tvDistance = findViewById(R.id.tv_route_distance);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param index      1-based position of the option
     * @param time       travel time as text
     * @param distanceKm length in kilometres
     * @param fastest    the fastest of the options
     */
    public void setRouteInfo(int index, String time, String distanceKm, boolean fastest) {
        tvTime.setText(time);
        tvDistance.setText(distanceKm + " " + AppResources.getInstance().getString(R.string.label_km));
    }
}

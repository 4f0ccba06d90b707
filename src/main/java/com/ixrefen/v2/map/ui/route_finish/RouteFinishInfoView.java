/*
 * A custom layout showing one statistic as an icon above or beside two lines of text, giving
 * view_route_finish_info to BaseCustomLayout as its layout id.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class RouteFinishInfoView extends BaseCustomLayout {

    /**
     * These fields are filled by RouteFinishInfoView_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView ivIcon;
    CustomFontTextView tvTop;
    CustomFontTextView tvBottom;

    public RouteFinishInfoView(Context context) {
        super(context);
    }

    public RouteFinishInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteFinishInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RouteFinishInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_route_finish_info;
    }

    public void bindInfo(int icon, String top, String bottom) {
        // Returns quietly while the views are unbound, so a call after unbind does not throw;
        // checking only tvTop is enough because the binding class sets and clears all three
        // together.
        if (tvTop == null) {
            return;
        }
        tvTop.setText(top);
        tvBottom.setText(bottom);
        ivIcon.setImageResource(icon);
    }
    
}

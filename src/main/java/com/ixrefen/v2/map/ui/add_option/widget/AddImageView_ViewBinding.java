/*
 * Adds to the report-form photo row binding a click handler on the guide button, routed through
 * AddImageViewClick1 to the target. unbind lets the parent clear its part first, then detaches
 * this listener.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddImageReportTrafficView_ViewBinding;
import com.map.goong.v2.R;

public class AddImageView_ViewBinding extends AddImageReportTrafficView_ViewBinding {
    /**
     * The guide view is kept only so unbind can remove its listener.
     */
    private View guideView;

    public AddImageView_ViewBinding(AddImageView target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_image_guide, "method 'onClick'");
        guideView = view;
        view.setOnClickListener(new AddImageViewClick1(this, target));
    }

    @Override
    public void unbind() {
        super.unbind();

        // Removing the listener drops the reference to the target that it holds.
        guideView.setOnClickListener(null);
        guideView = null;
    }
}

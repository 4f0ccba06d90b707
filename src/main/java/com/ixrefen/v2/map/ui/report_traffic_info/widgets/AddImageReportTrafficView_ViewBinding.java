/*
 * Binds the layoutAddImageNormal field of AddImageReportTrafficView to the layout_add_image_normal
 * view and clears it again on unbind, through ButterKnife's Unbinder contract.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class AddImageReportTrafficView_ViewBinding implements Unbinder {
    private AddImageReportTrafficView target;

    public AddImageReportTrafficView_ViewBinding(AddImageReportTrafficView target, View source) {
        this.target = target;

        target.layoutAddImageNormal = Utils.findRequiredViewAsType(source, R.id.layout_add_image_normal, "field 'layoutAddImageNormal'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddImageReportTrafficView target = this.target;
        // A second call to unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAddImageNormal = null;
    }
}

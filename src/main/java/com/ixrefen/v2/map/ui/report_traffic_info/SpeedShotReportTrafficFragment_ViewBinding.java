/*
 * Extends the base report binding with this fragment's lane selector and note field. The
 * constructor lets super bind the shared views first, then binds its own two. unbind() clears its
 * own fields before calling super.unbind(), which releases the rest.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class SpeedShotReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
    /**
     * A separate copy of the target, typed as the subclass, so this class's unbind() can guard and
     * clear its own fields apart from the base binding.
     */
    private SpeedShotReportTrafficFragment target;

    public SpeedShotReportTrafficFragment_ViewBinding(SpeedShotReportTrafficFragment target, View source) {
        super(target, source);

        this.target = target;

        target.selectReportLane = Utils.findRequiredViewAsType(source, R.id.select_report_lane, "field 'selectReportLane'", SelectTypeReportTrafficView.class);
        target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", CustomFontEditText.class);
    }

    @Override
    public void unbind() {
        SpeedShotReportTrafficFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectReportLane = null;
        target.edDescription = null;

        super.unbind();
    }
}

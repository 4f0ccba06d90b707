/*
 * Connects a MaxSpeedAdapter.ViewHolder to its tv_speed view through ButterKnife's Unbinder
 * contract and removes that link again on unbind.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextAutoFitView;
import com.map.goong.v2.R;

public class MaxSpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MaxSpeedAdapter.ViewHolder target;

    public MaxSpeedAdapter$ViewHolder_ViewBinding(MaxSpeedAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout lacks tv_speed or if that view is not a
        // CustomFontTextAutoFitView.
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", CustomFontTextAutoFitView.class);
    }

    @Override
    public void unbind() {
        MaxSpeedAdapter.ViewHolder target = this.target;
        // unbind works only once, because a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpeed = null;
    }
}

/*
 * Finds the label and the switch by id in the inflated layout and stores them on the SwitchView;
 * unbind clears both. A lookup throws if its id is absent or the view has another type.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class SwitchView_ViewBinding implements Unbinder {
    private SwitchView target;

    public SwitchView_ViewBinding(SwitchView target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sw_switch, "field 'switchCompat'", IosSwitchButton.class);
    }

    @Override
    public void unbind() {
        SwitchView target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.switchCompat = null;
    }
}

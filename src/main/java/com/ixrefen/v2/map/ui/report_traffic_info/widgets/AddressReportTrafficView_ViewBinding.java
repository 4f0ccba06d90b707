/*
 * Connects the label, address and remove-location views of AddressReportTrafficView and installs
 * click listeners on the address and remove views through ButterKnife. The two clickable views are
 * kept in fields so that unbind can detach their listeners and drop every reference, after which
 * the binding cannot be used again.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class AddressReportTrafficView_ViewBinding implements Unbinder {
    private AddressReportTrafficView target;

    private View addressView;
    private View removeLocationView;

    public AddressReportTrafficView_ViewBinding(AddressReportTrafficView target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
        View view;
        // The lookup is split into findRequiredView and castView so that the same view serves as
        // both a field and a click target; each call throws if the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", CustomFontTextView.class);
        addressView = view;
        view.setOnClickListener(new AddressFirstClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.iv_remove_location_info, "field 'ivRemoveLocation' and method 'onClick'");
        target.ivRemoveLocation = Utils.castView(view, R.id.iv_remove_location_info, "field 'ivRemoveLocation'", ImageView.class);
        removeLocationView = view;
        view.setOnClickListener(new AddressSecondClickAction(this, target));
    }

    @Override
    public void unbind() {
        AddressReportTrafficView target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvAddress = null;
        target.ivRemoveLocation = null;

        addressView.setOnClickListener(null);
        addressView = null;
        removeLocationView.setOnClickListener(null);
        removeLocationView = null;
    }
}

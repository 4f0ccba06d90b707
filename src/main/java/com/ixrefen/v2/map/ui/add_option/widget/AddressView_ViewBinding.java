package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class AddressView_ViewBinding implements Unbinder {
    private AddressView target;

    private View addressView;
    private View removeLocationView;

    public AddressView_ViewBinding(AddressView target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", CustomFontTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", CustomFontTextView.class);
        addressView = view;
        view.setOnClickListener(new AddressViewClick1(this, target));
        view = Utils.findRequiredView(source, R.id.iv_remove_location_info, "field 'ivRemoveLocation' and method 'onClick'");
        target.ivRemoveLocation = Utils.castView(view, R.id.iv_remove_location_info, "field 'ivRemoveLocation'", ImageView.class);
        removeLocationView = view;
        view.setOnClickListener(new AddressViewClick2(this, target));
    }

    @Override
    public void unbind() {
        AddressView target = this.target;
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

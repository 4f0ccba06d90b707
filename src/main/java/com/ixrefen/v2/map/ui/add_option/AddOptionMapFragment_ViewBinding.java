/*
 * Connects the picker's layout to the fragment. The constructor finds the title, address and back
 * views and stores them in the fragment's fields, then attaches listeners to the choose,
 * my-location, zoom-in and zoom-out buttons. unbind undoes all of this once, clearing the
 * fragment's fields and the buttons' listeners so the views no longer reach the fragment.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class AddOptionMapFragment_ViewBinding implements Unbinder {
    private AddOptionMapFragment target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View chooseLocationView;
    private View myLocationView;
    private View zoomInView;
    private View zoomOutView;

    public AddOptionMapFragment_ViewBinding(AddOptionMapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_choose_location, "method 'onClick'");
        chooseLocationView = view;
        view.setOnClickListener(new MapClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.myLocation, "method 'onClick'");
        myLocationView = view;
        view.setOnClickListener(new MapSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnZoomIn, "method 'onClick'");
        zoomInView = view;
        view.setOnClickListener(new MapThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnZoomOut, "method 'onClick'");
        zoomOutView = view;
        view.setOnClickListener(new MapFourthClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddOptionMapFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAddress = null;
        target.ivBack = null;

        chooseLocationView.setOnClickListener(null);
        chooseLocationView = null;
        myLocationView.setOnClickListener(null);
        myLocationView = null;
        zoomInView.setOnClickListener(null);
        zoomInView = null;
        zoomOutView.setOnClickListener(null);
        zoomOutView = null;
    }
}

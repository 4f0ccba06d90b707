package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class AddImageView_ViewBinding implements Unbinder {
    private AddImageView target;

    private View guideView;

    public AddImageView_ViewBinding(AddImageView target, View source) {
        this.target = target;

        target.layoutAddImageNormal = Utils.findRequiredViewAsType(source, R.id.layout_add_image_normal, "field 'layoutAddImageNormal'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_image_guide, "method 'onClick'");
        guideView = view;
        view.setOnClickListener(new AddImageViewClick1(this, target));
    }

    @Override
    public void unbind() {
        AddImageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAddImageNormal = null;

        guideView.setOnClickListener(null);
        guideView = null;
    }
}

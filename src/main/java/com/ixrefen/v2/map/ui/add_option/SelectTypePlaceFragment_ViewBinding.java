/*
 * Binds SelectTypePlaceFragment's list and toolbar title and attaches a BackClickListener to the
 * back view. unbind clears these bindings and may be called only once.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SelectTypePlaceFragment_ViewBinding implements Unbinder {
    private SelectTypePlaceFragment target;

    private View backView;

    public SelectTypePlaceFragment_ViewBinding(SelectTypePlaceFragment target, View source) {
        this.target = target;

        target.rvTypePlace = Utils.findRequiredViewAsType(source, R.id.rv_type_place, "field 'rvTypePlace'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", CustomFontTextView.class);
        View view;
        // The back view has no field in the fragment; it is kept only here so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectTypePlaceFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvTypePlace = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

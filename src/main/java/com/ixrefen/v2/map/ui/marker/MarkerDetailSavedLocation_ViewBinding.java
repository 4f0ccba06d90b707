/*
 * Binds a saved-location detail view. The constructor finds the two text views and the routing and
 * delete buttons in the source view, and gives each button a debounced listener that forwards to
 * the target's onClick. Unbind reverses all of this and may run only once.
 */
package com.ixrefen.v2.map.ui.marker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class MarkerDetailSavedLocation_ViewBinding implements Unbinder {
    private MarkerDetailSavedLocation target;

    private View routingBtn;
    private View deleteBtn;

    public MarkerDetailSavedLocation_ViewBinding(final MarkerDetailSavedLocation target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is absent or the view has a
        // different type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomFontTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomFontTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.routing_btn, "method 'onClick'");
        // The buttons are kept so that unbind can detach their listeners later.
        routingBtn = view;
        view.setOnClickListener(new RoutingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
        deleteBtn = view;
        view.setOnClickListener(new DeleteClickListener(this, target));

    }

    @Override
    public void unbind() {
        MarkerDetailSavedLocation target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so the binding counts as spent before any views are
        // released.
        this.target = null;

        target.tvName = null;
        target.tvDescription = null;

        routingBtn.setOnClickListener(null);
        this.routingBtn = null;
        deleteBtn.setOnClickListener(null);
        this.deleteBtn = null;
    }
}

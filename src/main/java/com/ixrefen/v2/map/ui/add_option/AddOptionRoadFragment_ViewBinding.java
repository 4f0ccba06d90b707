/*
 * Finds the road form's two extra views, the road name input and the end address row, in the
 * inflated layout and writes them into the fragment. It does this on top of the shared form views
 * that the parent binding fills in first. unbind clears the road form's views and then hands over
 * to the parent.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.map.goong.v2.R;

public class AddOptionRoadFragment_ViewBinding extends BaseAddOptionFragment_ViewBinding {
    private AddOptionRoadFragment target;

    public AddOptionRoadFragment_ViewBinding(AddOptionRoadFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails here if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.inputViewRoadName = Utils.findRequiredViewAsType(source, R.id.inputview_road_name, "field 'inputViewRoadName'", InputView.class);
        target.addressViewEnd = Utils.findRequiredViewAsType(source, R.id.address_view_end, "field 'addressViewEnd'", AddressView.class);
    }

    @Override
    public void unbind() {
        AddOptionRoadFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputViewRoadName = null;
        target.addressViewEnd = null;

        // The own fields are cleared first; the parent binding keeps its own target reference and
        // clears the shared views.
        super.unbind();
    }
}

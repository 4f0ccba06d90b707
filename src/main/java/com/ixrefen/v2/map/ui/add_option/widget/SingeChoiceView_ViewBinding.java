/*
 * Finds the three radio buttons by id in the inflated layout and stores them on the
 * SingeChoiceView; unbind clears them. No listeners are attached here, since SingeChoiceView sets
 * its own in initAttributes. Construction throws if an id is absent or the view is not a
 * RadioButton.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class SingeChoiceView_ViewBinding implements Unbinder {
    private SingeChoiceView target;

    public SingeChoiceView_ViewBinding(SingeChoiceView target, View source) {
        this.target = target;

        target.radioBtNoLongerActive = Utils.findRequiredViewAsType(source, R.id.radio_bt_no_longer_active, "field 'radioBtNoLongerActive'", RadioButton.class);
        target.radioBtFalsePosition = Utils.findRequiredViewAsType(source, R.id.radio_bt_false_position, "field 'radioBtFalsePosition'", RadioButton.class);
        target.radioBtWrongInfo = Utils.findRequiredViewAsType(source, R.id.radio_bt_wrong_info, "field 'radioBtWrongInfo'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SingeChoiceView target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioBtNoLongerActive = null;
        target.radioBtFalsePosition = null;
        target.radioBtWrongInfo = null;
    }
}

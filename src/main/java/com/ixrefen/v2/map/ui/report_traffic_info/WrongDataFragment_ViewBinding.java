/*
 * Binds the fragment's five layout views by id after the base binding has bound its own, and on
 * unbind clears them before the base binding clears its views.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.SingeChoiceView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class WrongDataFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
    private WrongDataFragment target;

    public WrongDataFragment_ViewBinding(WrongDataFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once, naming the field, if the id is missing from the layout or the
        // view has another type.
        target.singleChoiceView = Utils.findRequiredViewAsType(source, R.id.single_choice_view, "field 'singleChoiceView'", SingeChoiceView.class);
        target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", CustomFontEditText.class);
        target.layoutGas = Utils.findRequiredView(source, R.id.layout_gas, "field 'layoutGas'");
        target.cbGasActive247 = Utils.findRequiredViewAsType(source, R.id.cb_gas_active_247, "field 'cbGasActive247'", CheckBox.class);
        target.cbGasHasA95 = Utils.findRequiredViewAsType(source, R.id.cb_gas_has_a95, "field 'cbGasHasA95'", CheckBox.class);
    }

    @Override
    public void unbind() {
        WrongDataFragment target = this.target;
        // A second unbind throws, because target is set to null below on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleChoiceView = null;
        target.edDescription = null;
        target.layoutGas = null;
        target.cbGasActive247 = null;
        target.cbGasHasA95 = null;

        super.unbind();
    }
}

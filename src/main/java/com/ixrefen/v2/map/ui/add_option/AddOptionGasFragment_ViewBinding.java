/*
 * Binds AddOptionGasFragment's swGas247 switch and its two fuel radio buttons, and routes clicks
 * on the two fuel layouts to the fragment's onClick. The layouts are kept in fields so unbind can
 * detach their listeners; unbind clears the fields and listeners before the base binding is
 * unbound, and throws IllegalStateException if called twice.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class AddOptionGasFragment_ViewBinding extends BaseAddOptionFragment_ViewBinding {
  private AddOptionGasFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View gasE95View;

  private View gasE95A95View;

  public AddOptionGasFragment_ViewBinding(final AddOptionGasFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swGas247 = Utils.findRequiredViewAsType(source, R.id.sw_gas_247, "field 'swGas247'", IosSwitchButton.class);
    target.radioBtGasE95 = Utils.findRequiredViewAsType(source, R.id.radio_bt_gas_e95, "field 'radioBtGasE95'", RadioButton.class);
    target.radioBtGasE95A95 = Utils.findRequiredViewAsType(source, R.id.radio_bt_gas_e95_a95, "field 'radioBtGasE95A95'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_gas_e95, "method 'onClick'");
    gasE95View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gas_e95_a95, "method 'onClick'");
    gasE95A95View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOptionGasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swGas247 = null;
    target.radioBtGasE95 = null;
    target.radioBtGasE95A95 = null;

    // Removing the listeners drops the reference they hold to the fragment, so these views no
    // longer call into it.
    gasE95View.setOnClickListener(null);
    gasE95View = null;
    gasE95A95View.setOnClickListener(null);
    gasE95A95View = null;

    super.unbind();
  }
}

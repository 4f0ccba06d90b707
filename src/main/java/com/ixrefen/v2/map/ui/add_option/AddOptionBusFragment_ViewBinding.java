/*
 * Binds the stop and route-code fields on top of the base binding, and on unbind clears them
 * before the base clears its own; calling unbind twice throws IllegalStateException.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.map.goong.v2.R;

public class AddOptionBusFragment_ViewBinding extends BaseAddOptionFragment_ViewBinding {
  private AddOptionBusFragment target;

  public AddOptionBusFragment_ViewBinding(AddOptionBusFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the bus layout lacks the id or the view there is not an InputView.
    target.inputViewStop = Utils.findRequiredViewAsType(source, R.id.inputview_stop, "field 'inputViewStop'", InputView.class);
    target.inputViewCodeOfRoutes = Utils.findRequiredViewAsType(source, R.id.inputview_code_of_routes, "field 'inputViewCodeOfRoutes'", InputView.class);
  }

  @Override
  public void unbind() {
    AddOptionBusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputViewStop = null;
    target.inputViewCodeOfRoutes = null;

    super.unbind();
  }
}

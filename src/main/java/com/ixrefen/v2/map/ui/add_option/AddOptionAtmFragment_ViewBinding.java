/*
 * Binds inputViewBank from the ATM layout after the base binding runs, and clears it on unbind
 * before delegating to the base; a second unbind throws IllegalStateException.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.map.goong.v2.R;

public class AddOptionAtmFragment_ViewBinding extends BaseAddOptionFragment_ViewBinding {
  private AddOptionAtmFragment target;

  public AddOptionAtmFragment_ViewBinding(AddOptionAtmFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout lacks this id or holds a different view type.
    target.inputViewBank = Utils.findRequiredViewAsType(source, R.id.inputview_bank, "field 'inputViewBank'", InputView.class);
  }

  @Override
  public void unbind() {
    AddOptionAtmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputViewBank = null;

    super.unbind();
  }
}

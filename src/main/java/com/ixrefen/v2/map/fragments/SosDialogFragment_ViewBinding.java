/*
 * Connects the dialog's layout to the fragment. It finds the two text fields and the OK and cancel
 * buttons in source, and wires each button to a debounced listener that calls the fragment's
 * onClick. It keeps the button views so unbind can detach them.
 */
package com.ixrefen.v2.map.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class SosDialogFragment_ViewBinding implements Unbinder {
  private SosDialogFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View btnOkView;

  private View btnCancelView;

  public SosDialogFragment_ViewBinding(final SosDialogFragment target, View source) {
    this.target = target;

    target.edtPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", CustomFontEditText.class);
    target.edtReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", CustomFontEditText.class);
    View view;
    // The message text names the method that depends on this view, so a missing button fails at
    // bind time.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new SosOkClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new SosCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    SosDialogFragment target = this.target;
    // Works only once: target is cleared first, so a second call throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.edtReason = null;

    // Removing the listeners drops the buttons' references to this binding and to the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

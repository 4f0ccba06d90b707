/*
 * Connects ProfileUpdateFragment's fields and handlers to views in a layout. The constructor looks
 * up the toolbar title, save button, text field and back button, assigns the three fields, and
 * attaches click and text listeners that call back into the fragment. The found views are kept so
 * that unbind can detach exactly those listeners and null every reference.
 */
package com.ixrefen.v2.map.ui.profile;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ProfileUpdateFragment_ViewBinding implements Unbinder {
  private ProfileUpdateFragment target;

  private View viewStatus;

  private TextWatcher viewStatusTextWatcher;

  private View viewSave;

  private View viewBack;

  public ProfileUpdateFragment_ViewBinding(final ProfileUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvToolBar'", CustomFontTextView.class);
    // The save view is both the tvSave field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tool_bar_right, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_tool_bar_right, "field 'tvSave'", CustomFontTextView.class);
    viewSave = view;
    view.setOnClickListener(new UpdateSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ed_status, "field 'edData' and method 'onTextChanged'");
    target.edData = Utils.castView(view, R.id.ed_status, "field 'edData'", CustomFontEditText.class);
    viewStatus = view;
    // Keeping the watcher instance is what lets unbind remove this same watcher later.
    viewStatusTextWatcher = new UpdateTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(viewStatusTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new UpdateBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProfileUpdateFragment target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBar = null;
    target.tvSave = null;
    target.edData = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    ((TextView) viewStatus).removeTextChangedListener(viewStatusTextWatcher);
    viewStatusTextWatcher = null;
    viewStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Binds the section title row. The constructor finds the required title text view in the row's
 * view and stores it on the holder, throwing if the view is missing.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SavedLocationAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private SavedLocationAdapter.ViewHolderTitle target;

  public SavedLocationAdapter$ViewHolderTitle_ViewBinding(SavedLocationAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_saved_location_title, "field 'tvTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SavedLocationAdapter.ViewHolderTitle target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

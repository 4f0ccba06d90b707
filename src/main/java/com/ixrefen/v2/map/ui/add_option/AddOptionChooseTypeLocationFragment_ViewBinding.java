/*
 * Binds recyclerTypeLocation for AddOptionChooseTypeLocationFragment straight from the layout,
 * implementing Unbinder itself rather than extending the base add-option binding; unbind nulls the
 * field and throws IllegalStateException on a second call.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class AddOptionChooseTypeLocationFragment_ViewBinding implements Unbinder {
  private AddOptionChooseTypeLocationFragment target;

  public AddOptionChooseTypeLocationFragment_ViewBinding(AddOptionChooseTypeLocationFragment target,
      View source) {
    this.target = target;

    target.recyclerTypeLocation = Utils.findRequiredViewAsType(source, R.id.recycler_type_location, "field 'recyclerTypeLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddOptionChooseTypeLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind detectable.
    this.target = null;

    target.recyclerTypeLocation = null;
  }
}

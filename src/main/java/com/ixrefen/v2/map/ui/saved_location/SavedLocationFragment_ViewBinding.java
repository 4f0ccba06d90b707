/*
 * Connects the saved-location fragment to its layout. It stores the required recycler view on the
 * fragment and puts a SavedLocationClickListener on the add-location row. The row view is kept in
 * addView so that unbind can remove this listener and then clear both references; a second unbind
 * throws.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class SavedLocationFragment_ViewBinding implements Unbinder {
  private SavedLocationFragment target;

  private View addView;

  public SavedLocationFragment_ViewBinding(final SavedLocationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_saved_location, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new SavedLocationClickListener(this, target));
  }

  @Override
  public void unbind() {
    SavedLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}

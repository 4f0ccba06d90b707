/*
 * Binds a marker view holder's views and clicks with ButterKnife. The constructor looks up
 * required views by id, stores them on the holder, and attaches click listeners to the edit and
 * add layouts. unbind reverses this and can run only once.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding implements Unbinder {
  private BaseMapFragment.MarkerDiscoverViewHolder target;

  /**
   * Kept here so unbind can still remove the click listener after it has nulled target.viewEdit.
   */
  private View viewLayoutEdit;

  private View viewLayoutAdd;

  public BaseMapFragment$MarkerDiscoverViewHolder_ViewBinding(
      BaseMapFragment.MarkerDiscoverViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_edit, "field 'viewEdit' and method 'onEditClick'");
    target.viewEdit = view;
    viewLayoutEdit = view;
    view.setOnClickListener(new MarkerEditClickListener(this, target));
    target.viewMainBg = Utils.findRequiredViewAsType(source, R.id.viewMainBg, "field 'viewMainBg'", LinearLayout.class);
    // The add layout is used only for its click, so no holder field receives it. Keeping it here
    // lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onAddClick'");
    viewLayoutAdd = view;
    view.setOnClickListener(new MarkerDiscoverAddClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaseMapFragment.MarkerDiscoverViewHolder target = this.target;
    // The first call nulls target, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvAddress = null;
    target.viewEdit = null;
    target.viewMainBg = null;

    viewLayoutEdit.setOnClickListener(null);
    viewLayoutEdit = null;
    viewLayoutAdd.setOnClickListener(null);
    viewLayoutAdd = null;
  }
}

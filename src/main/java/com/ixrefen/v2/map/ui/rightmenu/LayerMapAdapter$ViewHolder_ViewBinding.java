/*
 * Binds the three views of a map-style cell to the holder's fields and clears them again on
 * unbind, in the Butterknife binding pattern.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class LayerMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LayerMapAdapter.ViewHolder holder;

  public LayerMapAdapter$ViewHolder_ViewBinding(LayerMapAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws with the field name in its message if the id is missing from the cell or
    // has another view type.
    holder.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    holder.layoutChecked = Utils.findRequiredViewAsType(source, R.id.layout_checked, "field 'layoutChecked'", RelativeLayout.class);
    holder.tvNameLayer = Utils.findRequiredViewAsType(source, R.id.tv_name_layer, "field 'tvNameLayer'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    LayerMapAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first call nulls the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivMap = null;
    holder.layoutChecked = null;
    holder.tvNameLayer = null;
  }
}

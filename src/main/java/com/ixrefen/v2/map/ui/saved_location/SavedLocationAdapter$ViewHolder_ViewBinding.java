/*
 * Binds a saved-location row holder to its layout. The constructor finds the category icon, name,
 * description and action icon by id and assigns them to the holder, failing if any of them is
 * absent. Unbind clears those fields and the stored target, so it can run only once.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SavedLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedLocationAdapter.ViewHolder target;

  public SavedLocationAdapter$ViewHolder_ViewBinding(SavedLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_catelogy, "field 'ivIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomFontTextView.class);
    target.tvDesctiption = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesctiption'", CustomFontTextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SavedLocationAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any later unbind call throw instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesctiption = null;
    target.ivAction = null;
  }
}

/*
 * Binds SavedLocationInfoFragment to its inflated layout. The constructor looks up the icon,
 * title, description and progress views into the fragment's fields. It then attaches a debounced
 * click listener to each of the routing, edit, delete and share views, and each listener forwards
 * to the fragment's onClick. unbind reverses this and may run only once, after which the
 * fragment's view fields are null.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SavedLocationInfoFragment_ViewBinding implements Unbinder {
  private SavedLocationInfoFragment target;

  private View routingView;
  private View editView;
  private View deleteView;
  private View shareView;

  public SavedLocationInfoFragment_ViewBinding(final SavedLocationInfoFragment target, View
      source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, so every listed view has to
    // exist in the layout.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
    target.tvDesctiption = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDesctiption'", CustomFontTextView.class);
    target.viewProgressBar = Utils.findRequiredView(source, R.id.view_progress_bar, "field 'viewProgressBar'");

    // The action views are kept in fields only so that unbind can detach their listeners later.
    View view;
    view = Utils.findRequiredView(source, R.id.btnRouting, "method 'onClick'");
    this.routingView = view;
    view.setOnClickListener(new RoutingClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.viewEdit, "method 'onClick'");
    this.editView = view;
    view.setOnClickListener(new EditClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.viewDelete, "method 'onClick'");
    this.deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.viewShare, "method 'onClick'");
    this.shareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));

  }

  @Override
  public void unbind() {
    SavedLocationInfoFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesctiption = null;
    target.viewProgressBar = null;

    // Clearing the listeners drops their references to this binding and to the fragment, since
    // each listener holds both.
    this.routingView.setOnClickListener(null);
    this.routingView = null;
    this.editView.setOnClickListener(null);
    this.editView = null;
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
  }
}

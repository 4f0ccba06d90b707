/*
 * Finds the remove icon and the name field of a middle stop row, stores them on the row and gives
 * each its own click listener. unbind sets both fields to null, removes both listeners and may run
 * only once.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class ViewMiddleLocation_ViewBinding implements Unbinder {
  private ViewMiddleLocation target;

  private View removeView;
  private View nameView;

  public ViewMiddleLocation_ViewBinding(ViewMiddleLocation target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing, and castView also rejects a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new ViewMiddleLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvName, "field 'edName' and method 'onClick'");
    target.edName = Utils.castView(view, R.id.tvName, "field 'edName'", CustomFontEditText.class);
    nameView = view;
    view.setOnClickListener(new ViewMiddleLocationSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    ViewMiddleLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind reaches the guard above.
    this.target = null;

    target.ivRemove = null;
    target.edName = null;

    removeView.setOnClickListener(null);
    removeView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}

/*
 * Binds the routing fragment's mainView field to the main_content view group found in the given
 * root view, failing if that view is missing or of another type, and sets the field back to null
 * on unbind.
 */
package com.ixrefen.v2.map.ui.routing;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class RoutingFragment_ViewBinding implements Unbinder {
  private RoutingFragment target;

  public RoutingFragment_ViewBinding(RoutingFragment target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RoutingFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
  }
}

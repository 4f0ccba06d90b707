/*
 * Finds the history text view in a row's layout and stores it in the view holder; unbind clears it
 * again.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class RouteHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteHistoryAdapter.ViewHolder target;

  public RouteHistoryAdapter$ViewHolder_ViewBinding(RouteHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view found is not a TextView.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
  }
}

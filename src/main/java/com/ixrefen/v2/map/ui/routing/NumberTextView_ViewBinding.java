/*
 * Fills a NumberTextView's number and unit labels from its inflated layout by id and clears them
 * again in unbind, which throws if run a second time.
 */
package com.ixrefen.v2.map.ui.routing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class NumberTextView_ViewBinding implements Unbinder {
  private NumberTextView target;

  public NumberTextView_ViewBinding(NumberTextView target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvText = null;
  }
}

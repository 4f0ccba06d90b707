/*
 * Fills a BankAdapter row holder's three view fields from the row layout by id, and clears them
 * again on unbind. Each lookup throws IllegalStateException naming the field if its id is missing
 * or the view has another type.
 */
package com.ixrefen.v2.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankAdapter.ViewHolder target;

  public BankAdapter$ViewHolder_ViewBinding(BankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ava = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ava'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankAdapter.ViewHolder target = this.target;
    // Unbinding works once: a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.time = null;
    target.ava = null;
  }
}

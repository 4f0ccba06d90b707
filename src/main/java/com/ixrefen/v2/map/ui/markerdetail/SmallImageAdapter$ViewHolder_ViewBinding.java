/*
 * Binds the small-image view holder's imageView to the ivImage view in its item layout and clears
 * it again in unbind.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class SmallImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallImageAdapter.ViewHolder target;

  public SmallImageAdapter$ViewHolder_ViewBinding(SmallImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing ivImage, or a view that is not an ImageView, fails here at bind
    // time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallImageAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}

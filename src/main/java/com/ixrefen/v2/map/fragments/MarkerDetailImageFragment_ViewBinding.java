/*
 * Binds the image view and progress bar in the fragment's layout to its fields, and clears them
 * again in unbind.
 */
package com.ixrefen.v2.map.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.map.goong.v2.R;

public class MarkerDetailImageFragment_ViewBinding implements Unbinder {
  private MarkerDetailImageFragment target;

  public MarkerDetailImageFragment_ViewBinding(MarkerDetailImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or names a view of another
    // type.
    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MarkerDetailImageFragment target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progressBar = null;
  }
}

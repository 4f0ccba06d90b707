/*
 * Binds ReviewFragment's image picker, rating bar and description field from its layout, and
 * attaches debounced click handlers to the back and send views. The clicked views are kept so that
 * unbind can remove their listeners. unbind nulls every bound field and throws if it is called a
 * second time.
 */
package com.ixrefen.v2.map.ui.review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.AddImageView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  private View viewIvBack;

  private View viewBtSend;

  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field or method in that error.
    target.mAddImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'mAddImageView'", AddImageView.class);
    target.ratingBarsBottom = Utils.findRequiredViewAsType(source, R.id.ratingBarsBottom, "field 'ratingBarsBottom'", MaterialRatingBar.class);
    target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", CustomFontEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new BackClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onBtSendClicked'");
    viewBtSend = view;
    view.setOnClickListener(new SendClickAction(this, target));
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddImageView = null;
    target.ratingBarsBottom = null;
    target.edDescription = null;

    // Listeners are cleared before the views are dropped, so the views no longer hold the binding
    // or the fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
  }
}

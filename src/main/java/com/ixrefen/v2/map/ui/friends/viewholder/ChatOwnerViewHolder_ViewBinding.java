/*
 * Connects ChatOwnerViewHolder to its layout by assigning three required views in the constructor.
 * unbind clears them along with the holder reference.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ChatOwnerViewHolder_ViewBinding implements Unbinder {
  private ChatOwnerViewHolder target;

  public ChatOwnerViewHolder_ViewBinding(ChatOwnerViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view is not of the
    // given class, so all three ids must exist in the owner layout exactly as written.
    target.ivMessageStatus = Utils.findRequiredViewAsType(source, R.id.iv_messsage_status, "field 'ivMessageStatus'", AppCompatImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", CustomFontTextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatOwnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageStatus = null;
    target.tvMessage = null;
    target.ivPhoto = null;
  }
}

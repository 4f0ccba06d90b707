/*
 * Connects ChatJoinAndLeaveViewHolder to its layout by assigning the tv_message view in the
 * constructor and clearing it again in unbind.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ChatJoinAndLeaveViewHolder_ViewBinding implements Unbinder {
  private ChatJoinAndLeaveViewHolder target;

  public ChatJoinAndLeaveViewHolder_ViewBinding(ChatJoinAndLeaveViewHolder target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ChatJoinAndLeaveViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}

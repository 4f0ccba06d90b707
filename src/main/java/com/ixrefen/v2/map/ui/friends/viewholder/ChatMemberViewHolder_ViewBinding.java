/*
 * Connects ChatMemberViewHolder to its layout. The constructor looks up four views and assigns
 * them to the holder's fields, and unbind nulls all four and drops the holder reference.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ChatMemberViewHolder_ViewBinding implements Unbinder {
  private ChatMemberViewHolder target;

  public ChatMemberViewHolder_ViewBinding(ChatMemberViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // Only this lookup is optional, so a missing tv_member_name yields null rather than an
    // exception. The three required lookups throw if their id is absent or the view is of another
    // class.
    target.tvMemberName = Utils.findOptionalViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", CustomFontTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", CustomFontTextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvMemberName = null;
    target.tvMessage = null;
    target.ivPhoto = null;
  }
}

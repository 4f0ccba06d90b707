/*
 * Binds the avatar, admin badge and full-name views of a friends-map member row to
 * FriendMapMemberAdapter.ViewHolder, and nulls them on unbind.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendMapMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendMapMemberAdapter.ViewHolder target;

  public FriendMapMemberAdapter$ViewHolder_ViewBinding(FriendMapMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The adapter uses this holder for both item_friend_map_member_add and item_friend_map_member.
    // Both layouts must therefore contain all three ids, or binding throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivIsAdmin = Utils.findRequiredViewAsType(source, R.id.iv_is_admin, "field 'ivIsAdmin'", AppCompatImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FriendMapMemberAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivIsAdmin = null;
    target.tvFullName = null;
  }
}

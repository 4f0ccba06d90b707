/*
 * Binds a member row's avatar, name and kick icon to the fields of
 * FriendSettingMemberAdapter.ViewHolder and clears them on unbind. No listeners are attached here.
 * The constructor fails if any of the three ids is missing from the row view or has a different
 * view type.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendSettingMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FriendSettingMemberAdapter.ViewHolder target;

    public FriendSettingMemberAdapter$ViewHolder_ViewBinding(FriendSettingMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", CustomFontTextView.class);
        target.ivKickMember = Utils.findRequiredViewAsType(source, R.id.iv_kick_member, "field 'ivKickMember'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FriendSettingMemberAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears target before setting the fields to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvMemberName = null;
        target.ivKickMember = null;
    }
}

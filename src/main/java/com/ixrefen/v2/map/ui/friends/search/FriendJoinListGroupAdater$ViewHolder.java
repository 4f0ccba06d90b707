/*
 * View holder that shows one group's avatar, name and code. Its three view fields are set by its
 * ViewBinding class and cleared again by that class's unbind.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

class FriendJoinListGroupAdater$ViewHolder extends BaseViewHolder<GroupInfo> {
    CircleImageView ivGroupAvatar;
    CustomFontTextView tvGroupCode;
    CustomFontTextView tvGroupName;

    protected FriendJoinListGroupAdater$ViewHolder() {
        super(null);
    }

    @Override
    public void bind(GroupInfo groupInfo) {
        // bind needs all three view fields to be assigned first; while they are null, these calls
        // work on null views.
        ImageUtils.loadGroupAvatar(ivGroupAvatar, groupInfo.getAvatar());
        TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvGroupName);
        TextViewUtils.setNumberTextOrEmpty(groupInfo.getCode(), tvGroupCode);
    }
}

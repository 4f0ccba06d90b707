package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;

class FriendJoinListGroupAdater$ViewHolder extends BaseViewHolder<GroupInfo> {
    CircleImageView ivGroupAvatar;
    CustomFontTextView tvGroupCode;
    CustomFontTextView tvGroupName;

    protected FriendJoinListGroupAdater$ViewHolder() {
        super(null);
    }
}

/*
 * Joins the group tapped in the bottom page's list. It finds the group at that position in the
 * adapter's current list and sends the group's code to the presenter.
 */
package com.ixrefen.v2.map.ui.friends.join;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class GroupClickListener implements BaseViewHolder.OnItemClickListener {

    final FriendJoinBottomFragment fragment;

    GroupClickListener(FriendJoinBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.presenter.joinByCode(fragment.groupAdapter.getGroups().get(position).getCode().intValue());
    }
}

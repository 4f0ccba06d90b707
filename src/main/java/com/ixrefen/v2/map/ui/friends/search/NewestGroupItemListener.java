/*
 * Item click listener for the newest list. It maps the clicked position to a group in the newest
 * adapter and asks the presenter to load that group by its code.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class NewestGroupItemListener implements BaseViewHolder.OnItemClickListener {

    final FriendSearchGroupFragment friendSearchGroupFragment;

    NewestGroupItemListener(FriendSearchGroupFragment friendSearchGroupFragment) {
        this.friendSearchGroupFragment = friendSearchGroupFragment;
    }

    @Override
    public void onItemClick(int i) {
        // The position must be inside the adapter's current list, or get throws.
        friendSearchGroupFragment.presenter.loadGroupInfo(friendSearchGroupFragment.newestAdapter.getGroups().get(i).getCode());
    }
}

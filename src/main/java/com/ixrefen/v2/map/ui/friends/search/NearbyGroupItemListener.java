/*
 * Item click listener for the nearby list. It maps the clicked position to a group in the nearby
 * adapter and asks the presenter to load that group by its code.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class NearbyGroupItemListener implements BaseViewHolder.OnItemClickListener {

    final FriendSearchGroupFragment friendSearchGroupFragment;

    NearbyGroupItemListener(FriendSearchGroupFragment friendSearchGroupFragment) {
        this.friendSearchGroupFragment = friendSearchGroupFragment;
    }

    @Override
    public void onItemClick(int i) {
        // The position must be inside the adapter's current list, or get throws.
        friendSearchGroupFragment.presenter.loadGroupInfo(friendSearchGroupFragment.nearbyAdapter.getGroups().get(i).getCode());
    }
}

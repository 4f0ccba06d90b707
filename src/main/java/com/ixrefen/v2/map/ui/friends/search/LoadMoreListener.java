/*
 * Scroll listener that calls the fragment's loadGroups with true each time the endless-scroll base
 * reports that more should be loaded; the scroll count is not used.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;

class LoadMoreListener extends EndlessScrollBase {
    final FriendSearchGroupFragment friendSearchGroupFragment;

    LoadMoreListener(FriendSearchGroupFragment friendSearchGroupFragment) {
        this.friendSearchGroupFragment = friendSearchGroupFragment;
    }

    @Override
    public void onLoadMore(int scrollCount) {
        friendSearchGroupFragment.loadGroups(true);
    }
}

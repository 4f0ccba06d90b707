/*
 * Asks the fragment for the next gallery page, passing true, each time the endless scroll base
 * calls for more.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;

class EndlessScrollListener extends EndlessScrollBase {
    final ProfileFragment fragment;
    EndlessScrollListener(ProfileFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onLoadMore(int page) {
        fragment.loadGalleryPage(true);
    }

}
